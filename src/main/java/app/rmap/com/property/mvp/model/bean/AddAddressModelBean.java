package app.rmap.com.property.mvp.model.bean;

/**
 * Describes one address as an id, building, unit and number together with a project name and id,
 * all held as strings. Accessors store and return them unchanged, with no validation. Nothing here
 * checks that project_name matches project_id.
 */
public class AddAddressModelBean {

    private String id;
    private String building;
    private String unit;
    /**
     * Building, unit and number are strings, so a value such as "03" keeps its leading zero, and
     * comparisons between them are textual.
     */
    private String number;
    private String project_name;
    private String project_id;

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
}
