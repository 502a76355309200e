/*
 * Holds the parsed country-list reply. detail carries intl_area_list, and each entry pairs an area
 * name with its international dialling code. All values are read through getters only.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * Countries with their dialling codes.
 */
public class SelectCountryInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private List<IntlAreaListEntity> intl_area_list;

        public List<IntlAreaListEntity> getIntl_area_list() {
            return intl_area_list;
        }

        public static class IntlAreaListEntity {
            /**
             * Both values are kept as the text the reply sent.
             */
            private String intl_area;
            private String intl_code;

            public String getIntl_area() {
                return intl_area;
            }

            public String getIntl_code() {
                return intl_code;
            }
        }
    }
}
