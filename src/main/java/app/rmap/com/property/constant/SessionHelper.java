package app.rmap.com.property.constant;

import android.text.TextUtils;

import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.model.bean.ServiceUsers;
import app.rmap.com.property.mvp.model.bean.UpdateUserInfoModelBean;
import app.rmap.com.property.utils.SharedPrefsWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory session of the app: the logged-in user and profile, the current project and house,
 * the owner's houses, the feature codes of the current house and the service tokens. It is filled
 * by setLoginInfo after a login and emptied by clear() on logout. The current project is kept by
 * clear(), so a logged-out user still browses the project last chosen.
 * String values are never null ("" when unknown), because callers compare and switch on them.
 */
public class SessionHelper {

    /**
     * Key of the current house id in the SharedPrefsWrapper.getInstance() store. UserInfoActivity
     * and ProjectListActivity write it when the user switches house.
     */
    private static final String KEY_HOUSE_ID = "4";

    private boolean isLogin;
    private boolean isHaveHouse;
    private boolean isVerifyHouse;

    private String userId = "";
    private String empName = "";
    private String empPhone = "";
    private String empIcon = "";
    private String empSex = "";

    private String idiograph = "";
    private String birthday = "";
    private String bloodType = "";
    private String education = "";
    private String carColor = "";
    private String carBrand = "";
    private String carNumber = "";
    private String animalType = "";
    private String animalNumber = "";
    private String isHaveAnimalCrad = "";

    private String projectId = "";
    private String projectName = "";
    private String projectCity = "";

    private String houseId = "";
    private String houseName = "";
    private List<HousesEntity> houseList = new ArrayList<>();
    private List<String> houseMethods = new ArrayList<>();

    private String shopToken = "";
    private String ximoToken = "";

    private List<ServiceUsers> serviceUsersList = new ArrayList<>();

    /**
     * Tell the three main tabs to reload their data the next time they are shown.
     */
    private boolean isOneRefresh;
    private boolean isTwoRefresh;
    private boolean isThreeRefresh;

    private SessionHelper() {
    }

    public static SessionHelper getInstance() {
        return SessionHelperHolder.instance;
    }

    private static class SessionHelperHolder {
        public static SessionHelper instance = new SessionHelper();
    }

    /**
     * Fills the session from the account of the logged-in owner. The current house is the one
     * saved under preference "4" when the owner still has it, otherwise the house the server
     * names, otherwise the first house. A house also sets the current project to its own.
     */
    public void setLoginInfo(LoginModelBean bean) {
        isLogin = true;
        userId = nonNull(bean.getUserId());
        empName = nonNull(bean.getEmpName());
        empPhone = nonNull(bean.getEmpPhone());
        empIcon = nonNull(bean.getEmpIcon());
        empSex = nonNull(bean.getEmpSex());

        idiograph = nonNull(bean.getIdiograph());
        birthday = nonNull(bean.getBirthday());
        bloodType = nonNull(bean.getBloodType());
        education = nonNull(bean.getEducation());
        carColor = nonNull(bean.getCarColor());
        carBrand = nonNull(bean.getCarBrand());
        carNumber = nonNull(bean.getCarNumber());
        animalType = nonNull(bean.getAnimalType());
        animalNumber = nonNull(bean.getAnimalNumber());
        isHaveAnimalCrad = nonNull(bean.getIsHaveAnimalCrad());

        shopToken = nonNull(bean.getShopToken());
        ximoToken = nonNull(bean.getXimoToken());
        houseMethods = bean.getHouseMethods() != null ? bean.getHouseMethods() : new ArrayList<String>();
        isVerifyHouse = "1".equals(bean.getIsVerifyHouse());

        if (!TextUtils.isEmpty(bean.getProjectId())) {
            projectId = bean.getProjectId();
            projectName = nonNull(bean.getProjectName());
            projectCity = nonNull(bean.getProjectCity());
        }

        houseList = new ArrayList<>();
        if (bean.getHouses() != null) {
            for (LoginModelBean.HousesEntity house : bean.getHouses()) {
                HousesEntity entity = new HousesEntity();
                entity.setId(house.getId());
                entity.setBuilding(house.getBuilding());
                entity.setUnit(house.getUnit());
                entity.setNumber(house.getNumber());
                entity.setProject_name(house.getProject_name());
                entity.setProject_id(house.getProject_id());
                entity.setProject_city(house.getProject_city());
                entity.setHouse_methods(house.getHouse_methods());
                houseList.add(entity);
            }
        }
        isHaveHouse = !houseList.isEmpty();

        houseId = nonNull(bean.getHouseId());
        houseName = nonNull(bean.getHouseName());
        HousesEntity current = findHouse(SharedPrefsWrapper.getInstance().getString(KEY_HOUSE_ID));
        if (current == null) {
            current = findHouse(houseId);
        }
        if (current == null && isHaveHouse) {
            current = houseList.get(0);
        }
        if (current != null) {
            selectHouse(current);
        }
    }

    /**
     * Profile details re-read from the server after the user edited them.
     */
    public void setUserInfo(UpdateUserInfoModelBean bean) {
        idiograph = nonNull(bean.getIdiograph());
        birthday = nonNull(bean.getBirthday());
        bloodType = nonNull(bean.getBloodType());
        education = nonNull(bean.getEducation());
        carColor = nonNull(bean.getCarColor());
        carBrand = nonNull(bean.getCarBrand());
        carNumber = nonNull(bean.getCarNumber());
        animalType = nonNull(bean.getAnimalType());
        animalNumber = nonNull(bean.getAnimalNumber());
        isHaveAnimalCrad = nonNull(bean.getIsHaveAnimalCrad());
    }

    /**
     * A house the owner just added. When no house is current yet, it becomes the current one; if
     * that changes the project, the main tabs are told to reload, as on a house switch.
     */
    public void addHouseInfo(HousesEntity house) {
        houseList.add(house);
        isHaveHouse = true;
        if (TextUtils.isEmpty(houseId)) {
            String oldProjectId = projectId;
            selectHouse(house);
            if (!projectId.equals(oldProjectId)) {
                isOneRefresh = true;
                isTwoRefresh = true;
                isThreeRefresh = true;
            }
        }
    }

    /**
     * True when the logged-in owner has a house in the given project, so switching to it keeps
     * the login.
     */
    public boolean isLoginOfRefreshProjct(String projectId) {
        return isLogin && getHouseOfRefreshProject(projectId) != null;
    }

    /**
     * The owner's first house in the given project, or null when there is none.
     */
    public HousesEntity getHouseOfRefreshProject(String projectId) {
        for (HousesEntity house : houseList) {
            if (TextUtils.equals(house.getProject_id(), projectId)) {
                return house;
            }
        }
        return null;
    }

    /**
     * Logout: forgets the user, the houses and the tokens. The current project (and its service
     * users) stays, and so do the refresh flags.
     */
    public void clear() {
        isLogin = false;
        isHaveHouse = false;
        isVerifyHouse = false;
        userId = "";
        empName = "";
        empPhone = "";
        empIcon = "";
        empSex = "";
        idiograph = "";
        birthday = "";
        bloodType = "";
        education = "";
        carColor = "";
        carBrand = "";
        carNumber = "";
        animalType = "";
        animalNumber = "";
        isHaveAnimalCrad = "";
        houseId = "";
        houseName = "";
        houseList = new ArrayList<>();
        houseMethods = new ArrayList<>();
        shopToken = "";
        ximoToken = "";
    }

    private HousesEntity findHouse(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (HousesEntity house : houseList) {
            if (id.equals(house.getId())) {
                return house;
            }
        }
        return null;
    }

    /**
     * Makes the house current, the same way UserInfoActivity switches house: the name joins
     * building, unit and number, and the project becomes the house's project.
     */
    private void selectHouse(HousesEntity house) {
        houseId = nonNull(house.getId());
        houseName = String.format("%s%s%s", nonNull(house.getBuilding()), nonNull(house.getUnit()), nonNull(house.getNumber()));
        if (!TextUtils.isEmpty(house.getProject_id())) {
            projectId = house.getProject_id();
            projectName = nonNull(house.getProject_name());
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isHaveHouse() {
        return isHaveHouse;
    }

    /**
     * True while a house verification of the owner waits for review.
     */
    public boolean isVerifyHouse() {
        return isVerifyHouse;
    }

    public void setVerifyHouse(boolean verifyHouse) {
        isVerifyHouse = verifyHouse;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = nonNull(empPhone);
    }

    public String getEmpIcon() {
        return empIcon;
    }

    public void setEmpIcon(String empIcon) {
        this.empIcon = nonNull(empIcon);
    }

    /**
     * "1" is male, anything else female.
     */
    public String getEmpSex() {
        return empSex;
    }

    public void setEmpSex(String empSex) {
        this.empSex = nonNull(empSex);
    }

    public String getIdiograph() {
        return idiograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getEducation() {
        return education;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getAnimalType() {
        return animalType;
    }

    public String getAnimalNumber() {
        return animalNumber;
    }

    public String getIsHaveAnimalCrad() {
        return isHaveAnimalCrad;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = nonNull(projectId);
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = nonNull(projectName);
    }

    /**
     * City of the current project: that of the owner's house there, else the one of the login.
     */
    public String getProjectCity() {
        HousesEntity house = getHouseOfRefreshProject(projectId);
        return house != null && house.getProject_city() != null ? house.getProject_city() : projectCity;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = nonNull(houseId);
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = nonNull(houseName);
    }

    public List<HousesEntity> getHouseList() {
        return houseList;
    }

    /**
     * Feature codes open in the current project, e.g. "0120", "0122": those of the owner's house
     * there, else the ones of the login.
     */
    public List<String> getHouseMethods() {
        HousesEntity house = getHouseOfRefreshProject(projectId);
        return house != null && house.getHouse_methods() != null ? house.getHouse_methods() : houseMethods;
    }

    public String getShopToken() {
        return shopToken;
    }

    public String getXimoToken() {
        return ximoToken;
    }

    public void setServiceUsersList(List<ServiceUsers> serviceUsersList) {
        this.serviceUsersList = serviceUsersList;
    }

    public boolean isOneRefresh() {
        return isOneRefresh;
    }

    public void setIsOneRefresh(boolean isOneRefresh) {
        this.isOneRefresh = isOneRefresh;
    }

    public boolean isTwoRefresh() {
        return isTwoRefresh;
    }

    public void setIsTwoRefresh(boolean isTwoRefresh) {
        this.isTwoRefresh = isTwoRefresh;
    }

    public boolean isThreeRefresh() {
        return isThreeRefresh;
    }

    public void setIsThreeRefresh(boolean isThreeRefresh) {
        this.isThreeRefresh = isThreeRefresh;
    }

    /**
     * One house of the owner, as the server sends it (snake_case project fields), with its
     * project's city and feature codes.
     */
    public static class HousesEntity {
        private String id;
        private String building;
        private String unit;
        private String number;
        private String project_name;
        private String project_id;
        private String project_city;
        private List<String> house_methods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getProject_city() {
            return project_city;
        }

        public void setProject_city(String project_city) {
            this.project_city = project_city;
        }

        public List<String> getHouse_methods() {
            return house_methods;
        }

        public void setHouse_methods(List<String> house_methods) {
            this.house_methods = house_methods;
        }
    }
}
