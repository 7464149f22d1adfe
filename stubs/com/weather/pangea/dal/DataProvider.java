// Stand-in for the map SDK's data provider (com.weather.pangea), which can't be had here: only
// its filter on fetched data.
package com.weather.pangea.dal;

import java.util.List;

public class DataProvider {
    /** True when the fetched list holds data. */
    public static boolean a(List<?> items) {
        return !items.isEmpty();
    }
}
