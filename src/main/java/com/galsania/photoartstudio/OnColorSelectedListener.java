package com.galsania.photoartstudio;

public interface OnColorSelectedListener {
    void colorSelected(Integer color);
}
