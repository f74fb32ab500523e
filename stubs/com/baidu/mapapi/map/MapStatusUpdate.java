// Stand-in for the Baidu map SDK (not served): a change of the map status (centre or zoom).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
