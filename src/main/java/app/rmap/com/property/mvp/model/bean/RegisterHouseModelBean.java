/*
 * Builds a three-level tree: one buildName with a list of units, each unit holding a name and a
 * list of SrcRegionHouseListBean entries. Each entry holds an int primaryKey and a numberName. No
 * list is created here, so every list getter returns null until its setter runs, and each setter
 * keeps the caller's list reference.
 */
package app.rmap.com.property.mvp.model.bean;

import java.util.List;

public class RegisterHouseModelBean {

    private String buildName;
    private List<SrcRegionUnitListBean> srcRegionUnitList;

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public List<SrcRegionUnitListBean> getSrcRegionUnitList() {
        return srcRegionUnitList;
    }

    public void setSrcRegionUnitList(List<SrcRegionUnitListBean> srcRegionUnitList) {
        this.srcRegionUnitList = srcRegionUnitList;
    }

    /**
     * Static nested, so units can be built independently and then added to the outer list.
     */
    public static class SrcRegionUnitListBean {

        private String unitName;
        private List<SrcRegionHouseListBean> srcRegionHouseList;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public List<SrcRegionHouseListBean> getSrcRegionHouseList() {
            return srcRegionHouseList;
        }

        public void setSrcRegionHouseList(List<SrcRegionHouseListBean> srcRegionHouseList) {
            this.srcRegionHouseList = srcRegionHouseList;
        }

        public static class SrcRegionHouseListBean {

            /**
             * An int, so an unset key reads 0 and cannot be told apart from a real key of 0.
             */
            private int primaryKey;
            private String numberName;

            public int getPrimaryKey() {
                return primaryKey;
            }

            public void setPrimaryKey(int primaryKey) {
                this.primaryKey = primaryKey;
            }

            public String getNumberName() {
                return numberName;
            }

            public void setNumberName(String numberName) {
                this.numberName = numberName;
            }
        }
    }
}
