/*
 * Serializable record of one table row, built by CategoryDescriptionActivity from cursor columns
 * and passed between activities as an intent extra; getId ties it back to the row for update and
 * delete.
 */
package org.renrerix.belajarpidato;

import java.io.Serializable;

public class DetailDescriptionClass implements Serializable {

    private int id;
    private int kategori;
    private String judul;
    private String deskripsi;

    public DetailDescriptionClass(int id, int kategori, String judul, String deskripsi) {
        this.id = id;
        this.kategori = kategori;
        this.judul = judul;
        this.deskripsi = deskripsi;
    }

    public int getId() {
        return id;
    }

    public int getKategori() {
        return kategori;
    }

    public String getJudul() {
        return judul;
    }

    public String getDeskripsi() {
        return deskripsi;
    }
}
