/*
 * Models one selectable cargo row with its name, number, weight and volume, plus a nested list of
 * per-line cargo details. The isSelect flag records whether the row is chosen; it is the only
 * state here that is not copied in from outside. All fields are public, so callers may bypass the
 * accessors.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class DeliverySelectEntity implements Serializable {
    /**
     * Each element is a CargoInfoListDTO, defined below. The field stays null, not empty, until
     * something assigns it, so iterate only after a null check.
     */
    public List<CargoInfoListDTO> cargoInfoList;
    public List<CargoInfoListDTO> getCargoInfoList() { return cargoInfoList; }
    public void setCargoInfoList(List<CargoInfoListDTO> cargoInfoList) { this.cargoInfoList = cargoInfoList; }
    /**
     * Only a getter is declared. Assign the public field directly to change this value.
     */
    public String zeroLoadOrderNumber;
    public String getZeroLoadOrderNumber() { return zeroLoadOrderNumber; }
    public String cargoName;
    public String getCargoName() { return cargoName; }
    public void setCargoName(String cargoName) { this.cargoName = cargoName; }
    /**
     * Number, weight and volume are Strings, so sums or comparisons need parsing first. A blank or
     * non-numeric value will make that parse fail.
     */
    public String number;
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    /**
     * The accessors follow the boolean bean pattern isSelect/setSelect, so bean-based tools see a
     * property named "select", not "isSelect".
     */
    public boolean isSelect;
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public String takeCargoNumber;
    public String getTakeCargoNumber() { return takeCargoNumber; }
    public void setTakeCargoNumber(String takeCargoNumber) { this.takeCargoNumber = takeCargoNumber; }
    public String volume;
    public String getVolume() { return volume; }
    public void setVolume(String volume) { this.volume = volume; }
    public String weight;
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }

    /** One cargo line of a pick-up or unloading point. */
    public static class CargoInfoListDTO implements Serializable {
        /**
         * The nested type has getters only, so every change goes through its public fields.
         */
        public String cargoName;
        public String getCargoName() { return cargoName; }
        public String weight;
        public String getWeight() { return weight; }
        public String volume;
        public String getVolume() { return volume; }
        public String number;
        public String getNumber() { return number; }
    }
}
