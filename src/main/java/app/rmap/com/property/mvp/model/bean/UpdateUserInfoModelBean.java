/*
 * Holds ten profile values as Strings: idiograph, birthday, blood type, education, car colour,
 * brand and number, animal type and number, and a card flag. The setters store each value
 * unchanged and none checks its format, so a birthday or car number comes back exactly as the
 * caller wrote it.
 */
package app.rmap.com.property.mvp.model.bean;

public class UpdateUserInfoModelBean {

    private String idiograph;
    /**
     * Birthday is text, not a date type, so any date arithmetic needs parsing by the caller.
     */
    private String birthday;
    private String bloodType;
    private String education;
    private String carColor;
    private String carBrand;
    private String carNumber;
    private String animalType;
    private String animalNumber;
    /**
     * A String flag kept apart from animalNumber; nothing here keeps the two consistent.
     */
    private String isHaveAnimalCrad;

    /**
     * Each accessor below only reads or writes its one field.
     */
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
}
