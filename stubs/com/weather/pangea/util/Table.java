/*
 * Stand-in for the map SDK's string table (the SDK can't be had here): rows added one at a time,
 * values put by column and row; columns gives each column's values in row order, rows without a
 * value for it left out. The title column names the table's key column and is not itself a
 * column of values.
 */
package com.weather.pangea.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Table<ColumnT, ValueT> {
    private final Map<ColumnT, TreeMap<Integer, ValueT>> cells = new LinkedHashMap<>();
    private int numberOfRows;

    public Table(ColumnT titleColumn) {
    }

    public void addRow() {
        numberOfRows++;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public void putValue(ColumnT column, int row, ValueT value) {
        if (row < 0 || row >= numberOfRows) {
            throw new IndexOutOfBoundsException("row " + row + " of " + numberOfRows);
        }
        TreeMap<Integer, ValueT> values = cells.get(column);
        if (values == null) {
            values = new TreeMap<>();
            cells.put(column, values);
        }
        values.put(row, value);
    }

    public Map<ColumnT, List<ValueT>> getColumns() {
        Map<ColumnT, List<ValueT>> columns = new LinkedHashMap<>();
        for (Map.Entry<ColumnT, TreeMap<Integer, ValueT>> entry : cells.entrySet()) {
            columns.put(entry.getKey(), new ArrayList<>(entry.getValue().values()));
        }
        return columns;
    }
}
