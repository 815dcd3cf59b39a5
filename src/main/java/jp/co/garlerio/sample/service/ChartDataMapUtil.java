/*
 * Stores named chart series as text in a hash map and joins them into one object-literal string
 * once callers have added every series.
 */
package jp.co.garlerio.sample.service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * グラフの値をSet,Getするためのクラス
 * HTMLファイルとのやり取りを行う
 *
 */
public class ChartDataMapUtil {

	//グラフデータをしまうためのHash map変数。(Data Section用)
	private HashMap dataMap = new HashMap();
	/**
	 * Chart.htmlのData Section用Hash mapオブジェクトに
	 * chartのデータをセットするメソッド
	 * @param key データ要素名
	 * @param value データ(JSON形式)
	 */
	public void setChartDataMap(String key, String value){
		this.dataMap.put(key,value);
	}

	public String generateJsonData(){
		String jsonData = "{";

		String kanma = "";

		Set set = dataMap.keySet();
		Iterator iterator = set.iterator();
		int i = 0;

		while(iterator.hasNext()){
			if(i != 0){
				kanma=",";
			}
			String key = (String)iterator.next();
			// Keys and values go in verbatim; keys a and b give {a:...,b:...} or the reverse,
			// since HashMap order isn't fixed.
			jsonData += kanma + key + ":" + (String)dataMap.get(key);
			i++;
		}

		jsonData += "}";
		return jsonData;
	}

	public Map getChartDataMap(){
		return this.dataMap;
	}
}
