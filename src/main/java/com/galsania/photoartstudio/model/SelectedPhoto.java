/*
 * Wraps a Photo so each pick is its own object; removal by photo compares the wrapped Photo, not
 * this wrapper.
 */
package com.galsania.photoartstudio.model;

/** One entry of the picked list; a photo picked twice has two entries. */
public class SelectedPhoto {
    private final Photo photo;

    public SelectedPhoto(Photo photo) {
        this.photo = photo;
    }

    public Photo getPhoto() {
        return photo;
    }
}
