/*
 * Wraps a single image name that is given at construction and can be replaced later, with no check
 * on its value.
 */
package com.fenlezo.provedaindia.model;

public class GalleryModel {

    String  imagename;

    public GalleryModel(String imagename) {
        this.imagename = imagename;
    }

    public String getimagename() {
        return imagename;
    }

    /**
     * Replaces imagename.
     */
    public void setimagename(String imagename) {
        this.imagename = imagename;
    }
}
