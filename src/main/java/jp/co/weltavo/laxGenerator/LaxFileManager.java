/*
 * Turns a saved .lax layout into the generation data for one HTML page and its script. toAppFiles
 * parses the layout file, reads the JS dictionary from the classpath and reads an optional data
 * source file, then fills a map of string lists keyed by LIST_KEYS, plus a templateClass string.
 * Each body child whose element name matches a dictionary component goes to addComponent.
 * addComponent places the part in an area, fills the dictionary's ${name} templates with the
 * element's attributes through fill, and adds a DWR handler when a data source applies. addFiles
 * collects script, css and image names without duplicates.
 */
package jp.co.weltavo.laxGenerator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.weltavo.laxide.layout.AbstractLayoutPoints;
import jp.co.weltavo.laxide.model.base.LetsAjaxLayoutConstant;
import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * .laxファイルを解析し、HTML、JSファイルの生成情報を作成するクラス<br>
 * 生成情報はページテンプレート、JSTemplate、LetsAjaxFileGenerateDelegateへ渡す。
 */
public class LaxFileManager {

	/** 生成情報のリストのキー */
	private static final String[] LIST_KEYS = {"headTagList", "scriptNameList", "cssNameList",
		"bodyTag", "header", "sideleft", "contents", "scriptList", "imageFileNameList"};

	/** テンプレート中の置換文字列 ${名前} */
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{(\\w+)\\}");

	/** .laxファイルパス */
	private String laxFilePath;

	/** HTMLファイル名 */
	private String htmlFileName;

	/**
	 * コンストラクタ
	 * @param laxFilePath .laxファイルパス
	 * @param htmlFileName HTMLファイル名(例: sample.html)
	 */
	public LaxFileManager(String laxFilePath, String htmlFileName) {
		this.laxFilePath = laxFilePath;
		// Used only to name the page script: sample.html becomes js/sample.js, and a name without
		// .html keeps its whole text.
		this.htmlFileName = htmlFileName;
	}

	/**
	 * .laxファイルを解析し、生成情報を返す。<br>
	 * コンポーネントは位置を含むエリアへ、エリア開始点からの位置(実サイズ)で配置する。
	 *
	 * @param dataSourceFilePath データソースファイルパス(空またはnullの場合は無し)
	 * @param jsDictionaryName クラスパス上のJSディクショナリ名
	 * @return 生成情報
	 * @throws IOException 読み込み例外
	 * @throws JDOMException 解析例外
	 */
	public Map toAppFiles(String dataSourceFilePath, String jsDictionaryName) throws IOException, JDOMException {
		// Every list key starts with an empty list, so later code can add to map.get(key) without
		// a null check; bodyTag also ends up as a one-element list.
		Map map = new HashMap();
		for (int i = 0; i < LIST_KEYS.length; i++) {
			map.put(LIST_KEYS[i], new ArrayList());
		}
		// The root must contain the body child named by LETSAJAX_BODY; its attributes give title,
		// bgColor and onLoad, and its children are the placed parts.
		Element body = new SAXBuilder().build(new File(laxFilePath)).getRootElement()
			.getChild(LetsAjaxLayoutConstant.LETSAJAX_BODY);
		Element dictionary = readDictionary(jsDictionaryName);
		Map dataSources = readDataSources(dataSourceFilePath);

		((List)map.get("headTagList")).add("<title>" + LetsAjaxUtil.checkNull(body.getAttributeValue("title")) + "</title>");
		String bodyTag = "<body";
		if (body.getAttributeValue("bgColor") != null) {
			bodyTag += " bgcolor=\"" + body.getAttributeValue("bgColor") + "\"";
		}
		if (body.getAttributeValue("onLoad") != null) {
			bodyTag += " onload=\"" + body.getAttributeValue("onLoad") + "\"";
		}
		((List)map.get("bodyTag")).add(bodyTag + ">");

		// This is the default template; if several body children carry templateClass, the last one
		// wins and its area children replace the area list.
		map.put("templateClass", "LetsAjaxPlainLayout");
		List areas = new ArrayList();
		for (Iterator iter = body.getChildren().iterator(); iter.hasNext();) {
			Element element = (Element)iter.next();
			if (element.getAttributeValue("templateClass") != null) {
				map.put("templateClass", element.getAttributeValue("templateClass"));
				areas = element.getChildren("area");
			}
		}
		// Second pass over the same children: any child, a layout included, is emitted only if the
		// dictionary has a component whose type equals the element name, and all other children
		// are skipped.
		for (Iterator iter = body.getChildren().iterator(); iter.hasNext();) {
			Element element = (Element)iter.next();
			Element entry = findComponent(dictionary, element.getName());
			if (entry != null) {
				addComponent(map, element, entry, areas, dictionary.getChild("dataSource"), dataSources);
			}
		}
		((List)map.get("scriptNameList")).add("js/" + htmlFileName.replaceFirst("\\.html$", "") + ".js");
		// The map holds the LIST_KEYS lists, with the page script name appended last, and the
		// templateClass string.
		return map;
	}

	/**
	 * コンポーネント1つ分のHTML、スクリプト、ライブラリを生成情報へ追加する。<br>
	 * イベント(またはディクショナリのcallback)とマップ済みのデータソースIDを持つ場合、DWRの呼び出しを追加する。
	 */
	private void addComponent(Map map, Element element, Element entry, List areas, Element dwr, Map dataSources) {
		// All element attributes become template variables; style, handler, class, method,
		// eventHandler or load, and callback are set afterwards and override attributes of the
		// same name.
		Map vars = new HashMap();
		for (Iterator iter = element.getAttributes().iterator(); iter.hasNext();) {
			Attribute attribute = (Attribute)iter.next();
			vars.put(attribute.getName(), attribute.getValue());
		}
		// キャンバス上の座標(エリアは10px内側に描画)をエリアの開始点からの実サイズの位置にする
		int x = toInt(element.getAttributeValue("x"));
		int y = toInt(element.getAttributeValue("y"));
		// Parts outside every area go to the contents list with a zero offset.
		String areaName = "contents";
		int startX = 0;
		int startY = 0;
		for (Iterator iter = areas.iterator(); iter.hasNext();) {
			Element area = (Element)iter.next();
			// Area bounds are shifted by 10 because areas are drawn 10 px inside the canvas; start
			// is inclusive, end is exclusive, and the first matching area wins. Example: area
			// startX 100, endX 300, startY 0, endY 200 and a part at (150, 50) match, since 110 <=
			// 150 < 310 and 10 <= 50 < 210.
			if (toInt(area.getAttributeValue("startX")) + 10 <= x && x < toInt(area.getAttributeValue("endX")) + 10
				&& toInt(area.getAttributeValue("startY")) + 10 <= y && y < toInt(area.getAttributeValue("endY")) + 10) {
				areaName = area.getAttributeValue("name");
				startX = toInt(area.getAttributeValue("startX"));
				startY = toInt(area.getAttributeValue("startY"));
				break;
			}
		}
		// Continuing the example, left is toPixel(150 - 10 - 100) = toPixel(40) and top is
		// toPixel(50 - 10 - 0) = toPixel(40); width and height are added only when positive.
		String style = "position:absolute;left:" + toPixel(x - 10 - startX) + "px;top:" + toPixel(y - 10 - startY) + "px;";
		if (toInt(element.getAttributeValue("componentWidth")) > 0) {
			style += "width:" + toPixel(toInt(element.getAttributeValue("componentWidth"))) + "px;";
		}
		if (toInt(element.getAttributeValue("componentHeight")) > 0) {
			style += "height:" + toPixel(toInt(element.getAttributeValue("componentHeight"))) + "px;";
		}
		vars.put("style", style);

		// A missing dataSourceId, or an id not in the data source file, gives null, and then no
		// handler is generated.
		Element dataSource = (Element)dataSources.get(element.getAttributeValue("dataSourceId"));
		String event = LetsAjaxUtil.checkNull(element.getAttributeValue("event")).trim();
		String handlerScript = null;
		if (dataSource != null && (event.length() > 0 || entry.getChild("callback") != null)) {
			// Example: id btn1 with event onclick gives handler btn1_onclick and eventHandler '
			// onclick="btn1_onclick();"'; with no event but a dictionary callback, it gives
			// btn1_load and the load variable 'btn1_load();'.
			String handler = element.getAttributeValue("id") + "_" + (event.length() > 0 ? event : "load");
			vars.put("handler", handler);
			vars.put("class", dataSource.getAttributeValue("class"));
			vars.put("method", dataSource.getAttributeValue("method"));
			vars.put(event.length() > 0 ? "eventHandler" : "load",
				event.length() > 0 ? " " + event + "=\"" + handler + "();\"" : handler + "();");
			// The component's own callback template is preferred over the dataSource default; it
			// is filled before callback is stored, so it cannot refer to ${callback}.
			vars.put("callback", fill(entry.getChild("callback") != null
				? entry.getChildTextTrim("callback") : dwr.getChildTextTrim("callback"), vars));
			// Filled after callback is stored, so the DWR code template can embed the filled
			// callback.
			handlerScript = fill(dwr.getChildTextTrim("code"), vars);
		}
		// The component's files come first and the DWR files after them, so each list keeps the
		// order of first appearance.
		addFiles(map, entry, vars);
		if (handlerScript != null) {
			addFiles(map, dwr, vars);
			((List)map.get("scriptList")).add(handlerScript);
		}
		// The HTML goes to the matched area's list, so an area name must be one of the LIST_KEYS
		// lists, such as header, sideleft or contents.
		if (entry.getChildTextTrim("html") != null) {
			((List)map.get(areaName)).add(fill(entry.getChildTextTrim("html"), vars));
		}
		if (entry.getChildTextTrim("code") != null) {
			((List)map.get("scriptList")).add(fill(entry.getChildTextTrim("code"), vars));
		}
	}

	/**
	 * ディクショナリ要素のscript、css、imageを重複なく生成情報のリストへ追加する。
	 */
	private void addFiles(Map map, Element entry, Map vars) {
		String[][] kinds = {{"script", "scriptNameList"}, {"css", "cssNameList"}, {"image", "imageFileNameList"}};
		for (int i = 0; i < kinds.length; i++) {
			List list = (List)map.get(kinds[i][1]);
			for (Iterator iter = entry.getChildren(kinds[i][0]).iterator(); iter.hasNext();) {
				String name = fill(((Element)iter.next()).getTextTrim(), vars);
				// contains keeps a name that several components share to a single entry.
				if (!list.contains(name)) {
					list.add(name);
				}
			}
		}
	}

	/**
	 * テンプレートの${名前}を値で置き換える。値の無い名前は空文字にする。
	 */
	private String fill(String template, Map vars) {
		// The template must not be null; the callers check html and code before calling.
		Matcher matcher = VARIABLE.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			// A name with no value becomes checkNull of null; quoteReplacement stops $ and \ in
			// values from being read as group references. Example: 'id=${id}' with id a1 gives
			// 'id=a1'.
			matcher.appendReplacement(sb, Matcher.quoteReplacement(LetsAjaxUtil.checkNull((String)vars.get(matcher.group(1)))));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * ディクショナリから要素名(タイプ)のコンポーネント定義を返す。無い場合はnull。
	 */
	private Element findComponent(Element dictionary, String type) {
		// The first component whose type attribute equals the element name wins.
		for (Iterator iter = dictionary.getChildren("component").iterator(); iter.hasNext();) {
			Element entry = (Element)iter.next();
			if (type.equals(entry.getAttributeValue("type"))) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * クラスパスからJSディクショナリを読み込む。
	 */
	private Element readDictionary(String jsDictionaryName) throws IOException, JDOMException {
		InputStream in = LaxFileManager.class.getClassLoader().getResourceAsStream(jsDictionaryName);
		if (in == null) {
			throw new IOException(jsDictionaryName + "が見つかりません。");
		}
		// finally closes the stream whether or not parsing succeeds.
		try {
			Document document = new SAXBuilder().build(in);
			return document.getRootElement();
		} finally {
			in.close();
		}
	}

	/**
	 * データソースファイルを読み込み、データソースIDと定義要素の対応を返す。
	 */
	private Map readDataSources(String dataSourceFilePath) throws IOException, JDOMException {
		Map dataSources = new HashMap();
		// A null or empty path gives an empty map, so no component gets a DWR handler.
		if (dataSourceFilePath == null || dataSourceFilePath.equals("")) {
			return dataSources;
		}
		Element root = new SAXBuilder().build(new File(dataSourceFilePath)).getRootElement();
		for (Iterator iter = root.getChildren("dataSource").iterator(); iter.hasNext();) {
			Element dataSource = (Element)iter.next();
			// A repeated id replaces the earlier entry; only direct dataSource children of the
			// root are read.
			dataSources.put(dataSource.getAttributeValue("id"), dataSource);
		}
		return dataSources;
	}

	/**
	 * Missing or non-numeric attributes become 0, since Integer.parseInt throws
	 * NumberFormatException for null as well as for text such as 12px.
	 */
	private static int toInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Scales a canvas length by REAL_SIZE_RATE and rounds it to the nearest whole pixel.
	 */
	private static int toPixel(int canvasLength) {
		return (int)Math.round(canvasLength * AbstractLayoutPoints.REAL_SIZE_RATE);
	}
}
