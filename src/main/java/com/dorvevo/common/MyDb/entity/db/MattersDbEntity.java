/*
 * Carries one row of the matters table between MattersManager and its callers, with fields named
 * after the columns. Only is_complete can change after construction. start_time and end_time stay
 * as the text stored in the table.
 */
package com.dorvevo.common.MyDb.entity.db;

/**
 * One matter (事项) of the matters table: type 1 is work (工作), type 2 is life (生活).
 */
public class MattersDbEntity {
    private long id;
    private String name;
    private String description;
    private String start_time;
    private String end_time;
    private int type;
    private boolean is_complete;

    /**
     * id is ignored on insert and used to find the row on update and delete.
     */
    public MattersDbEntity(long id, String name, String description, String start_time, String end_time, int type, boolean is_complete) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.start_time = start_time;
        this.end_time = end_time;
        this.type = type;
        this.is_complete = is_complete;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getType() {
        return type;
    }

    public boolean getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }
}
