/*
 * Stand-in for IPickerViewData of Android-PickerView 3.x (com.bigkoo.pickerview), which no
 * registry here serves. It holds only the member the app's beans provide: the text an item shows
 * in the picker.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
