package com.obrito.playdance.bean;

/**
 * EventBus event: the city chosen on the block tab.
 */
public class CityCodeBean {
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
