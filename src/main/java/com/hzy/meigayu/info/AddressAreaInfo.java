/*
 * Holds the parsed answer that lists the regions under one region, each with a display name and a
 * numeric region id.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * Child regions of one region.
 */
public class AddressAreaInfo extends BaseInfo {
    private List<DetailEntity> detail;

    public List<DetailEntity> getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private String local_name;
        private int region_id;

        public String getLocal_name() {
            return local_name;
        }

        public int getRegion_id() {
            return region_id;
        }
    }
}
