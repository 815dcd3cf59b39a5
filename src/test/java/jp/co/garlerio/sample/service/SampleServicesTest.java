/*
 * Checks the sample services used as data sources: the fixed greeting strings, the chart JSON
 * text, the JSON map builder, and the database URL read from a properties file on the class path.
 */
package jp.co.garlerio.sample.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import jp.co.garlerio.sample.service.util.PropertyLoader;

import org.junit.Test;

public class SampleServicesTest {

	@Test
	public void helloMessageGreets() {
		HelloMessage hello = new HelloMessage();
		assertEquals("うほうほ", hello.sayHello());
		assertEquals("うほうほ！おはようございます、太郎", hello.sayHelloPlus("太郎"));
	}

	@Test
	public void chartManagerGivesFourMonthSeries() {
		String line = new ChartManager().getLineChartData();
		assertTrue(line.startsWith("{") && line.endsWith("}"));
		assertTrue(line.contains("January:[[0, 20], [1, 20], [2, 14.14], [3, 23]]"));
		// Splitting on "]]," cuts the JSON between series; three separators give four pieces, so
		// the data holds four month series.
		assertEquals(4, line.split("\\]\\],").length);
	}

	@Test
	public void chartDataMapKeepsOneEntryPerKey() {
		ChartDataMapUtil util = new ChartDataMapUtil();
		assertEquals("{}", util.generateJsonData());
		util.setChartDataMap("May", "[[0, 1]]");
		// The second value set for the same key replaces the first, so only "[[0, 2]]" is emitted
		// for May.
		util.setChartDataMap("May", "[[0, 2]]");
		assertEquals("{May:[[0, 2]]}", util.generateJsonData());
	}

	@Test
	public void propertyLoaderReadsDbConfFromClassPath() throws Exception {
		Map properties = PropertyLoader.loadSystemProperties();
		assertEquals("jdbc:h2:mem:sample", properties.get("db.url"));
	}
}
