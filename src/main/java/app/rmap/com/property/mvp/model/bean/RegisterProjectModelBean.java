/*
 * Carries a district code together with a list of nested project entries, each entry holding an
 * id, a name and an active flag, all as Strings. The outer getter hands back the stored list
 * reference itself, so any change a caller makes to that list shows through this object.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class RegisterProjectModelBean {

    private String district_code;
    /**
     * Stays null until setProjects runs, so callers iterating it need a null check.
     */
    private List<ProjectsBean> projects;

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    public static class ProjectsBean {

        private String id;
        private String name;
        /**
         * Kept as text, not a boolean, so checks on it compare Strings.
         */
        private String isActive;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }
}
