/*
 * Lists the member's saved addresses: detail wraps address_list, whose entries carry name, mobile,
 * province, city and region with their ids, the street text and the default flag. Only the entries
 * implement Serializable, so one address can be serialized on its own without its enclosing
 * objects.
 */
package com.hzy.meigayu.info;

import java.io.Serializable;
import java.util.List;

/**
 * The member's addresses; def_addr is 1 for the default one.
 */
public class MineAddressInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private List<AddressListEntity> address_list;

        public List<AddressListEntity> getAddress_list() {
            return address_list;
        }

        /**
         * Every field is a String or int, so Java serialization works; with no serialVersionUID
         * declared, adding or removing a field changes the computed id and older serialized data
         * then fails with InvalidClassException.
         */
        public static class AddressListEntity implements Serializable {
            private int addr_id;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String region;
            private String addr;
            /**
             * def_addr stays 0 if never written, so such an address reads as non-default; nothing
             * here limits how many entries hold 1.
             */
            private int def_addr;
            private int province_id;
            private int city_id;
            private int region_id;

            public int getAddr_id() {
                return addr_id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getAddr() {
                return addr;
            }

            public int getDef_addr() {
                return def_addr;
            }

            public int getProvince_id() {
                return province_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public int getRegion_id() {
                return region_id;
            }
        }
    }
}
