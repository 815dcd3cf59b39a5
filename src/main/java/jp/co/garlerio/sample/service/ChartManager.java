/*
 * Builds chart data strings for Flot: each method fills a fresh ChartDataMapUtil with four monthly
 * series of [x, y] points, x running 0 to 3, and returns the joined string, so no state is shared
 * between calls.
 */
package jp.co.garlerio.sample.service;

/**
 * Flot用値集計クラス
 *
 */
public class ChartManager {

    /** Line Chart用JSONデータを生成する */
    public String getLineChartData(){
        //データ格納用ユーティリティを生成
        ChartDataMapUtil chartDataMapUtil = new ChartDataMapUtil();
        //プロット(x,y)のJSONデータを追加する
        chartDataMapUtil.setChartDataMap("January","[[0, 20], [1, 20], [2, 14.14], [3, 23]]");
        // Each series is stored under its month name; reusing a name replaces the earlier series,
        // so four distinct keys yield four entries.
        chartDataMapUtil.setChartDataMap("February","[[0, 14], [1, 26.7], [2, 13.4], [3, 12]]");
        chartDataMapUtil.setChartDataMap("March","[[0, 4.6], [1, 14.5], [2, 10], [3, 16]]");
        chartDataMapUtil.setChartDataMap("April","[[0, 3], [1, 8.3], [2, 7], [3, 2]]");

        //JSONデータの文字列に変換
        // The result looks like {January:[[0, 20], ...],March:[...],...}, with entry order set by
        // the HashMap.
        return chartDataMapUtil.generateJsonData();
    }

    /** Bar Chart用JSONデータを生成する */
    public String getBarChartData(){
        //データ格納用ユーティリティを生成
        ChartDataMapUtil chartDataMapUtil = new ChartDataMapUtil();
        //プロット(x,y)のJSONデータを追加する
        chartDataMapUtil.setChartDataMap("January","[[0, 20], [1, 20], [2, 14.14], [3, 23]]");
        // The bar builder adds the same four series as the line builder, so both return the same
        // set of entries.
        chartDataMapUtil.setChartDataMap("February","[[0, 14], [1, 26.7], [2, 13.4], [3, 12]]");
        chartDataMapUtil.setChartDataMap("March","[[0, 4.6], [1, 14.5], [2, 10], [3, 16]]");
        chartDataMapUtil.setChartDataMap("April","[[0, 3], [1, 8.3], [2, 7], [3, 2]]");

        //JSONデータの文字列に変換
        return chartDataMapUtil.generateJsonData();
    }

    /** Pie Chart用JSONデータを生成する */
    public String getPieChartData(){
        //データ格納用ユーティリティを生成
        ChartDataMapUtil chartDataMapUtil = new ChartDataMapUtil();
        //プロット(x,y)のJSONデータを追加する
        chartDataMapUtil.setChartDataMap("January","[[0, 20], [1, 20], [2, 14.14], [3, 23]]");
        // The pie builder also repeats the line series point for point, so it too yields the same
        // four series of [x, y] pairs.
        chartDataMapUtil.setChartDataMap("February","[[0, 14], [1, 26.7], [2, 13.4], [3, 12]]");
        chartDataMapUtil.setChartDataMap("March","[[0, 4.6], [1, 14.5], [2, 10], [3, 16]]");
        chartDataMapUtil.setChartDataMap("April","[[0, 3], [1, 8.3], [2, 7], [3, 2]]");

        //JSONデータの文字列に変換
        return chartDataMapUtil.generateJsonData();
    }
}
