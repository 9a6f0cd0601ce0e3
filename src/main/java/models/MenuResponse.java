package models;

import java.util.List;

/** The backend's menu contents of the older home: categories of menus. */
public class MenuResponse {
    private List<MenuCategory> data;

    public List<MenuCategory> getData() {
        return data;
    }
}
