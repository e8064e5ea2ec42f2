// Stand-in for the Baidu search SDK (not served by any registry): the order of nearby results.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
