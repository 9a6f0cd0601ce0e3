package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A category of menus with its entries. */
public class MenuCategory {
    private String name;
    @SerializedName("menu")
    private List<MenuContent> menuList;

    public List<MenuContent> getMenuList() {
        return menuList;
    }
}
