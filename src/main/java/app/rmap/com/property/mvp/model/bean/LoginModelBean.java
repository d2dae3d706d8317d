/*
 * Flat profile and account fields sit beside the owner's house data. houseMethods is a plain List
 * of String for the current house, and houses is a List of HousesEntity, each of which carries its
 * own project fields and its own house_methods list. Every field is a String or a List, with
 * accessors that store and return references unchanged and run no checks.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

/**
 * Account of the logged-in owner, the content of account/findOwnerUserInfoByToken. It is handed
 * whole to SessionHelper.setLoginInfo, so it holds every session value that nothing else sets:
 * the user, the profile details, the current project and house, the owner's houses, the feature
 * codes of the current community and the two service tokens. isVerifyHouse is "1" while a
 * house verification waits for review.
 */
public class LoginModelBean {

    /**
     * A string id that is stored as received and never parsed.
     */
    private String userId;
    private String empName;
    private String empPhone;
    private String empIcon;
    private String empSex;
    private String idiograph;
    private String birthday;
    private String bloodType;
    private String education;
    private String carColor;
    private String carBrand;
    private String carNumber;
    private String animalType;
    private String animalNumber;
    /**
     * The field and its accessors keep the spelling Crad; like the other is-prefixed fields, it is
     * a string rather than a boolean.
     */
    private String isHaveAnimalCrad;
    /**
     * projectId, projectName and projectCity for the current project are separate from the
     * project_id, project_name and project_city held on each HousesEntity; nothing here keeps the
     * two sets in step.
     */
    private String projectId;
    private String projectName;
    private String projectCity;
    private String houseId;
    private String houseName;
    private String isVerifyHouse;
    /**
     * Stored by reference; a caller that edits the list after setHouseMethods changes what
     * getHouseMethods returns.
     */
    private List<String> houseMethods;
    /**
     * Null until setHouses runs, so code that walks the houses must guard against a missing list
     * as well as an empty one.
     */
    private List<HousesEntity> houses;
    /**
     * Both tokens are plain strings kept in memory with ordinary accessors; nothing here hides or
     * expires them.
     */
    private String shopToken;
    private String ximoToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = empPhone;
    }

    public String getEmpIcon() {
        return empIcon;
    }

    public void setEmpIcon(String empIcon) {
        this.empIcon = empIcon;
    }

    public String getEmpSex() {
        return empSex;
    }

    public void setEmpSex(String empSex) {
        this.empSex = empSex;
    }

    public String getIdiograph() {
        return idiograph;
    }

    public void setIdiograph(String idiograph) {
        this.idiograph = idiograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getAnimalType() {
        return animalType;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public String getAnimalNumber() {
        return animalNumber;
    }

    public void setAnimalNumber(String animalNumber) {
        this.animalNumber = animalNumber;
    }

    public String getIsHaveAnimalCrad() {
        return isHaveAnimalCrad;
    }

    public void setIsHaveAnimalCrad(String isHaveAnimalCrad) {
        this.isHaveAnimalCrad = isHaveAnimalCrad;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCity() {
        return projectCity;
    }

    public void setProjectCity(String projectCity) {
        this.projectCity = projectCity;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getIsVerifyHouse() {
        return isVerifyHouse;
    }

    public void setIsVerifyHouse(String isVerifyHouse) {
        this.isVerifyHouse = isVerifyHouse;
    }

    public List<String> getHouseMethods() {
        return houseMethods;
    }

    public void setHouseMethods(List<String> houseMethods) {
        this.houseMethods = houseMethods;
    }

    public List<HousesEntity> getHouses() {
        return houses;
    }

    public void setHouses(List<HousesEntity> houses) {
        this.houses = houses;
    }

    public String getShopToken() {
        return shopToken;
    }

    public void setShopToken(String shopToken) {
        this.shopToken = shopToken;
    }

    public String getXimoToken() {
        return ximoToken;
    }

    public void setXimoToken(String ximoToken) {
        this.ximoToken = ximoToken;
    }

    /**
     * Declared static, so a house entry is created without any outer LoginModelBean.
     */
    public static class HousesEntity {

        private String id;
        private String building;
        private String unit;
        private String number;
        /**
         * The underscore names carry into the accessors, such as getProject_name, unlike the
         * camelCase fields of the outer type.
         */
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

        /**
         * project_city and house_methods have getters but no setters, and nothing in this type
         * assigns them, so they stay null unless something writes the fields directly.
         */
        public String getProject_city() {
            return project_city;
        }

        public List<String> getHouse_methods() {
            return house_methods;
        }
    }
}
