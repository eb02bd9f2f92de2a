// Stand-in for the EasyPhotos library, which no registry serves.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /**
     * Only a path, unlike the library's Photo, which also holds a uri, name, size and more.
     */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
