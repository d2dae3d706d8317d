/*
 * Bundles five lookup lists (animal types, blood types, car brands, car colors and education
 * levels) into one serializable object, with a get/set pair per list and no other logic. Each list
 * element is a static nested class that pairs an id with a name. Animal-type entries also carry
 * their own list of animal entries, which makes that list a two-level tree. Setters keep the
 * caller's list reference and getters return that same reference, so a change made through either
 * side shows in the other. All five lists are null until set.
 */
package app.rmap.com.property.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The whole object graph is serializable only because every nested entry class also implements
 * Serializable. The List objects stored here must be serializable too, or writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or renaming fields makes earlier serialized copies unreadable.
 */
public class AllListModelBean  implements Serializable {

    /**
     * Null until setAniamlTypeList runs, so code that loops over the getter's result needs a null
     * check first.
     */
    private List<AniamlTypeListEntity> aniamlTypeList;
    private List<BloodTypeListEntity> bloodTypeList;
    private List<CarBrandListEntity> carBrandList;
    private List<CarColorListEntity> carColorList;
    private List<EducationListEntity> educationList;

    public List<AniamlTypeListEntity> getAniamlTypeList() {
        return aniamlTypeList;
    }

    public void setAniamlTypeList(List<AniamlTypeListEntity> aniamlTypeList) {
        this.aniamlTypeList = aniamlTypeList;
    }

    public List<BloodTypeListEntity> getBloodTypeList() {
        return bloodTypeList;
    }

    public void setBloodTypeList(List<BloodTypeListEntity> bloodTypeList) {
        this.bloodTypeList = bloodTypeList;
    }

    public List<CarBrandListEntity> getCarBrandList() {
        return carBrandList;
    }

    public void setCarBrandList(List<CarBrandListEntity> carBrandList) {
        this.carBrandList = carBrandList;
    }

    public List<CarColorListEntity> getCarColorList() {
        return carColorList;
    }

    public void setCarColorList(List<CarColorListEntity> carColorList) {
        this.carColorList = carColorList;
    }

    public List<EducationListEntity> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<EducationListEntity> educationList) {
        this.educationList = educationList;
    }

    /**
     * Education and blood-type ids are Strings, while car color, car brand and animal ids are
     * ints, so code that matches ids across these lists must convert between the two.
     */
    public static class EducationListEntity  implements Serializable {
        private String educationId;
        private String educationName;

        public String getEducationId() {
            return educationId;
        }

        public void setEducationId(String educationId) {
            this.educationId = educationId;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }
    }

    public static class CarColorListEntity  implements Serializable {
        /**
         * An int id reads 0 when never set, so 0 cannot tell an unset entry from one whose real id
         * is 0.
         */
        private int hrmCarColorId;
        private String hrmCarColorName;

        public int getHrmCarColorId() {
            return hrmCarColorId;
        }

        public void setHrmCarColorId(int hrmCarColorId) {
            this.hrmCarColorId = hrmCarColorId;
        }

        public String getHrmCarColorName() {
            return hrmCarColorName;
        }

        public void setHrmCarColorName(String hrmCarColorName) {
            this.hrmCarColorName = hrmCarColorName;
        }
    }

    /**
     * As a static nested class it holds no reference to an AllListModelBean, so it can be created
     * on its own as new AllListModelBean.CarBrandListEntity().
     */
    public static class CarBrandListEntity  implements Serializable {
        private int hrmCarHrandId;
        private String hrmCarHrandName;

        public int getHrmCarHrandId() {
            return hrmCarHrandId;
        }

        public void setHrmCarHrandId(int hrmCarHrandId) {
            this.hrmCarHrandId = hrmCarHrandId;
        }

        public String getHrmCarHrandName() {
            return hrmCarHrandName;
        }

        public void setHrmCarHrandName(String hrmCarHrandName) {
            this.hrmCarHrandName = hrmCarHrandName;
        }
    }

    public static class BloodTypeListEntity implements Serializable {
        private String bloodTypeId;
        private String bloodTypeName;

        public String getBloodTypeId() {
            return bloodTypeId;
        }

        public void setBloodTypeId(String bloodTypeId) {
            this.bloodTypeId = bloodTypeId;
        }

        public String getBloodTypeName() {
            return bloodTypeName;
        }

        public void setBloodTypeName(String bloodTypeName) {
            this.bloodTypeName = bloodTypeName;
        }
    }

    /**
     * Each animal type owns a separate aniamlList, which can still be null while the type's id and
     * name are set.
     */
    public static class AniamlTypeListEntity  implements Serializable {
        private int hrmAnimalTypeId;
        private String hrmAnimalTypeName;
        private List<AniamlListEntity> aniamlList;

        public int getHrmAnimalTypeId() {
            return hrmAnimalTypeId;
        }

        public void setHrmAnimalTypeId(int hrmAnimalTypeId) {
            this.hrmAnimalTypeId = hrmAnimalTypeId;
        }

        public String getHrmAnimalTypeName() {
            return hrmAnimalTypeName;
        }

        public void setHrmAnimalTypeName(String hrmAnimalTypeName) {
            this.hrmAnimalTypeName = hrmAnimalTypeName;
        }

        public List<AniamlListEntity> getAniamlList() {
            return aniamlList;
        }

        public void setAniamlList(List<AniamlListEntity> aniamlList) {
            this.aniamlList = aniamlList;
        }

        /**
         * hrmAnimalType is a String, but the parent's hrmAnimalTypeId is an int. Matching the two
         * needs a conversion such as Integer.parseInt, which throws NumberFormatException on
         * non-numeric text.
         */
        public static class AniamlListEntity  implements Serializable {
            private int hrmAnimalId;
            private String hrmAnimalName;
            private String hrmAnimalType;

            public int getHrmAnimalId() {
                return hrmAnimalId;
            }

            public void setHrmAnimalId(int hrmAnimalId) {
                this.hrmAnimalId = hrmAnimalId;
            }

            public String getHrmAnimalName() {
                return hrmAnimalName;
            }

            public void setHrmAnimalName(String hrmAnimalName) {
                this.hrmAnimalName = hrmAnimalName;
            }

            public String getHrmAnimalType() {
                return hrmAnimalType;
            }

            public void setHrmAnimalType(String hrmAnimalType) {
                this.hrmAnimalType = hrmAnimalType;
            }
        }
    }
}
