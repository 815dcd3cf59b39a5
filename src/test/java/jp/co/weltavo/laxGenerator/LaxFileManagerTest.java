/*
 * Tests the path from a body model to a generated page and script. Each test builds a body holding
 * a layout and components, writes it to a .lax file, and converts that file through
 * LaxFileManager.toAppFiles into a map of template inputs. The full-path test then renders the map
 * with LetsAjaxFileGenerateDelegate. The helpers set the shared layout point set the way placing a
 * layout does, and the After method puts the plain set back. Output files are read back as
 * Shift_JIS.
 */
package jp.co.weltavo.laxGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.weltavo.laxide.file.LetsAjaxLayoutFileManager;
import jp.co.weltavo.laxide.layout.AbstractLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjax2ColmunHeaderLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjax2ColumnLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjaxLayoutPointFactory;
import jp.co.weltavo.laxide.layout.LetsAjaxPlaneLayoutPoints;
import jp.co.weltavo.laxide.model.base.BaseModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnHeaderLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxChartModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxPlainLayoutModel;
import jp.co.weltavo.laxide.model.extension.YuiCalendarModel;
import jp.co.weltavo.laxide.wizards.LetsAjaxFileGenerateDelegate;
import jp.co.weltavo.laxide.wizards.LetsAjaxWizardsConstant;

import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LaxFileManagerTest {

	/**
	 * Generated files are decoded with this charset; decoding them with any other charset would
	 * garble the Japanese title checked in the first test.
	 */
	private static final Charset SJIS = Charset.forName("Shift_JIS");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void resetLayout() {
		// The factory is a process-wide singleton, so without this reset a column layout's points
		// left by one test would still be in place for the next test.
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(new LetsAjaxPlaneLayoutPoints());
	}

	/** .laxファイル → LaxFileManager → LetsAjaxFileGenerateDelegate、ウィザードの経路 */
	@Test
	public void wizardPathWritesPageAndScript() throws Exception {
		LetsAjaxBodyModel body = body(new LetsAjax2ColumnHeaderLayoutModel(), new LetsAjax2ColmunHeaderLayoutPoints());
		body.setTitle("日本語のページ");
		body.addChild(component(new LetsAjaxLabelModel(), "Label2", "letsAjaxBody_label", 20, 20));
		LetsAjaxButtonModel button = (LetsAjaxButtonModel)component(new LetsAjaxButtonModel(), "Button3", "letsAjaxBody_button", 20, 200);
		button.setEventId(2);
		button.setDataSourceId("btnSource");
		body.addChild(button);
		body.addChild(component(new YuiCalendarModel(), "YuiCalendarJS4", "letsAjaxJs_yuiCalendar", 200, 150));
		// The js folder is created here so that the script path dir/js/sample.js has an existing
		// parent.
		File dir = folder.newFolder("html");
		new File(dir, "js").mkdir();

		// The data source file maps the button's btnSource id to HelloMessage.sayHello. The
		// returned map feeds both the page generation and, through scriptList, the script
		// generation.
		Map map = new LaxFileManager(lax(body), "sample.html").toAppFiles(dataSources(), LetsAjaxWizardsConstant.JS_DICTIONARY);
		LetsAjaxFileGenerateDelegate delegate = new LetsAjaxFileGenerateDelegate();
		delegate.generateHtml(map, dir + "/sample.html");
		delegate.generateJS((List)map.get("scriptList"), dir + "/js/sample.js");

		String html = new String(Files.readAllBytes(new File(dir, "sample.html").toPath()), SJIS);
		assertTrue(html.contains("<title>日本語のページ</title>"));
		// The body's colour was never set, yet white is written, and onload calls init, which the
		// checks on sample.js below expect to find in the script.
		assertTrue(html.contains("<body bgcolor=\"#FFFFFF\" onload=\"init();\">"));
		assertTrue(html.contains("href=\"./css/LetsAjax2ColumnHeaderLayout.css\""));
		assertTrue(html.contains("href=\"yui/calendar.css\""));
		// The pattern checks placement: the label sits in header, the button sits in sideleft with
		// its click handler, and the calendar sits in contents inside the YUI skin div.
		assertTrue(html.matches("(?s).*<div id=\"header\">\\s*<label id=\"Label2\".*<div id=\"sideleft\">\\s*<input type=\"button\" id=\"Button3\""
			+ "[^>]* onClick=\"Button3_onClick\\(\\);\">.*<div id=\"contents\">\\s*<div class=\"yui-skin-sam\"[^>]*><div id=\"YuiCalendarJS4\">.*"));
		// Script order is checked: the DWR engine and interface files come first, then the YUI
		// libraries, and the page's own script comes last.
		assertTrue(html.matches("(?s).*src='dwr/engine.js'.*src='dwr/interface/HelloMessage.js'.*src='yui/yahoo-dom-event.js'"
			+ ".*src='yui/calendar-min.js'.*src='js/sample.js'></script>\\s*<link.*"));
		String js = new String(Files.readAllBytes(new File(dir, "js/sample.js").toPath()), SJIS);
		assertTrue(js.contains("function init(){"));
		assertTrue(js.contains("function Button3_onClick(){\n\tHelloMessage.sayHello(function(data){"));
		assertTrue(js.contains("new YAHOO.widget.Calendar(\"YuiCalendarJS4_calendar\", \"YuiCalendarJS4\").render();"));
		// The calendar is the only YUI component on the page, and the image list holds exactly one
		// entry.
		assertEquals("[yui/sprite.png]", map.get("imageFileNameList").toString());
	}

	/** コンポーネントは位置を含むエリアへ、エリア開始点からの実サイズの位置で入る */
	@Test
	public void componentGoesToTheAreaHoldingItsPosition() throws Exception {
		LetsAjaxBodyModel body = body(new LetsAjax2ColumnHeaderLayoutModel(), new LetsAjax2ColmunHeaderLayoutPoints());
		// H, S and C are placed to probe the area borders. C at (160, 110) comes out at 0,0 in
		// contents, so that point is where contents begins. S, one unit to its left and five
		// below, falls into sideleft instead.
		body.addChild(component(new LetsAjaxLabelModel(), "H", "letsAjaxBody_label", 110, 60));
		body.addChild(component(new LetsAjaxLabelModel(), "S", "letsAjaxBody_label", 159, 115));
		body.addChild(component(new LetsAjaxLabelModel(), "C", "letsAjaxBody_label", 160, 110));

		// Passing null instead of a data source file still produces the area lists; this test
		// checks only which area each component goes to.
		Map map = new LaxFileManager(lax(body), "p.html").toAppFiles(null, LetsAjaxWizardsConstant.JS_DICTIONARY);

		assertEquals(1, ((List)map.get("header")).size());
		assertTrue(((String)((List)map.get("header")).get(0)).contains("id=\"H\" for=\"\" class=\"className\" style=\"position:absolute;left:160px;top:80px;height:32px;\""));
		assertTrue(((String)((List)map.get("sideleft")).get(0)).contains("style=\"position:absolute;left:238px;top:8px;"));
		assertTrue(((String)((List)map.get("contents")).get(0)).contains("style=\"position:absolute;left:0px;top:0px;"));
	}

	/** イベントとマップ済みのデータソースIDを持つ部品だけがDWRのハンドラを持ち、チャートはロード時に取得する */
	@Test
	public void dataSourceGivesDwrHandlersOnlyWhenMapped() throws Exception {
		LetsAjaxBodyModel body = body(new LetsAjaxPlainLayoutModel(), new LetsAjaxPlaneLayoutPoints());
		LetsAjaxButtonModel mapped = (LetsAjaxButtonModel)component(new LetsAjaxButtonModel(), "B1", "letsAjaxBody_button", 20, 20);
		// B1 has both an event id and a mapped data source, so only B1 gets an onClick handler. B2
		// has the data source but no event id and must not appear in the scripts at all.
		mapped.setEventId(2);
		mapped.setDataSourceId("btnSource");
		body.addChild(mapped);
		LetsAjaxButtonModel noEvent = (LetsAjaxButtonModel)component(new LetsAjaxButtonModel(), "B2", "letsAjaxBody_button", 20, 60);
		noEvent.setDataSourceId("btnSource");
		body.addChild(noEvent);
		// A chart whose data source is mapped gets a load function that calls ChartManager and
		// plots the result.
		LetsAjaxChartModel chart = (LetsAjaxChartModel)component(new LetsAjaxChartModel(), "Chart3", "letsAjaxJs_chart", 200, 200);
		chart.setDataSourceId("chartSource");
		body.addChild(chart);
		String lax = lax(body);

		Map map = new LaxFileManager(lax, "p.html").toAppFiles(dataSources(), LetsAjaxWizardsConstant.JS_DICTIONARY);
		String scripts = map.get("scriptList").toString();
		assertTrue(scripts.contains("function B1_onClick(){"));
		assertFalse(scripts.contains("B2_"));
		assertTrue(scripts.contains("function Chart3_load(){\n\tChartManager.getLineChartData(function(data){\n\t\tChart3_plot(data);"));
		// The chart is first drawn from an empty JSON object, and then loading starts.
		assertTrue(scripts.contains("Chart3_plot(\"{}\");\n\tChart3_load();"));
		// The expected order is the DWR engine and HelloMessage interface, then the chart
		// libraries, then the ChartManager interface, and last js/p.js, named after the page file
		// p.html.
		assertEquals("[dwr/engine.js, dwr/interface/HelloMessage.js, flot/jquery.min.js, flot/jquery.flot.js, flot/jquery.flot.pie.js,"
			+ " dwr/interface/ChartManager.js, js/p.js]", map.get("scriptNameList").toString());

		// The same .lax file is converted again with an empty path instead of a data source file.
		// Every DWR handler, the chart loader and the DWR scripts disappear, while the chart
		// libraries and the page script remain.
		map = new LaxFileManager(lax, "p.html").toAppFiles("", LetsAjaxWizardsConstant.JS_DICTIONARY);
		assertFalse(map.get("scriptList").toString().contains("_onClick"));
		assertFalse(map.get("scriptList").toString().contains("Chart3_load"));
		assertFalse(map.get("contents").toString().contains("onClick"));
		assertEquals("[flot/jquery.min.js, flot/jquery.flot.js, flot/jquery.flot.pie.js, js/p.js]", map.get("scriptNameList").toString());
	}

	/** レイアウトごとのテンプレート */
	@Test
	public void eachLayoutChoosesItsTemplate() throws Exception {
		// Each row holds a layout model, its point set, the expected templateClass, and a fragment
		// the rendered page must contain.
		Object[][] layouts = {
			{new LetsAjaxPlainLayoutModel(), new LetsAjaxPlaneLayoutPoints(), "LetsAjaxPlainLayout", "</html>"},
			{new LetsAjax2ColumnLayoutModel(), new LetsAjax2ColumnLayoutPoints(), "LetsAjax2ColumnLayout", "LetsAjax2ColumnLayout.css"},
			{new LetsAjax2ColumnHeaderLayoutModel(), new LetsAjax2ColmunHeaderLayoutPoints(), "LetsAjax2ColumnHeaderLayout", "<div id=\"header\">"}};
		for (int i = 0; i < layouts.length; i++) {
			String lax = lax(body((BaseModel)layouts[i][0], (AbstractLayoutPoints)layouts[i][1]));
			Map map = new LaxFileManager(lax, "p.html").toAppFiles(null, LetsAjaxWizardsConstant.JS_DICTIONARY);
			assertEquals(layouts[i][2], map.get("templateClass"));
			File page = folder.newFile();
			new LetsAjaxFileGenerateDelegate().generateHtml(map, page.getPath());
			String html = new String(Files.readAllBytes(page.toPath()), SJIS);
			assertTrue(html, html.contains((String)layouts[i][3]));
			// Only the first row, the plain layout, renders a page without a wrapper element; both
			// column layouts include one.
			assertEquals(i == 0, !html.contains("id=\"wrapper\""));
		}
		// テンプレートクラスが無ければ、生成したことにせず呼び出し元(ウィザード)へ失敗を返す
		Map map = new HashMap();
		map.put("templateClass", "NoSuchLayout");
		assertThrows(RuntimeException.class, () -> new LetsAjaxFileGenerateDelegate().generateHtml(map, folder.newFile().getPath()));
	}

	/** エディタと同じく、レイアウトを置いたボディを作る(レイアウトの点をファクトリへ設定する) */
	private LetsAjaxBodyModel body(BaseModel layout, AbstractLayoutPoints points) {
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(points);
		LetsAjaxBodyModel body = new LetsAjaxBodyModel();
		body.setType("letsAjaxBody");
		layout.setId("Layout1");
		// The type string has to match the layout model class; anything that is neither the plain
		// layout nor the two-column layout is typed as the header layout.
		layout.setType(layout instanceof LetsAjaxPlainLayoutModel ? "letsAjaxBody_Plain_Layout"
			: layout instanceof LetsAjax2ColumnLayoutModel ? "letsAjaxBody_2Column_Layout" : "letsAjaxBody_2Column_Header_Layout");
		body.addChild(layout);
		return body;
	}

	private BaseModel component(BaseModel model, String id, String type, int x, int y) {
		model.setId(id);
		model.setType(type);
		// Only the position matters to these tests, so -1 is passed for both width and height.
		model.setConstraint(new Rectangle(x, y, -1, -1));
		return model;
	}

	private String lax(LetsAjaxBodyModel body) throws Exception {
		File file = folder.newFile();
		// Each call writes a fresh temporary file, and the path, not the content, is what
		// LaxFileManager takes.
		new LetsAjaxLayoutFileManager().createLayoutFile(body, file.getPath());
		return file.getPath();
	}

	private String dataSources() throws Exception {
		File file = folder.newFile();
		// The data source file maps each id to a class and method. It is written as UTF-8, while
		// the .lax files are written as Shift_JIS.
		Files.write(file.toPath(), ("<dataSources>\n <dataSource id=\"btnSource\" class=\"HelloMessage\" method=\"sayHello\"/>\n"
			+ " <dataSource id=\"chartSource\" class=\"ChartManager\" method=\"getLineChartData\"/>\n</dataSources>").getBytes("UTF-8"));
		return file.getPath();
	}
}
