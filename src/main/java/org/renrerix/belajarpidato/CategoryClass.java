/*
 * Serializable value object holding an icon resource id, a title, a description and an integer
 * category; being Serializable lets it travel as an intent extra, as CategoryDescriptionActivity
 * reads it under "kategori".
 */
package org.renrerix.belajarpidato;

import java.io.Serializable;

public class CategoryClass implements Serializable {

    private int icon;
    private String title;
    private String description;
    private int category;

    public CategoryClass(int icon, String title, String description, int category) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.category = category;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }


}
