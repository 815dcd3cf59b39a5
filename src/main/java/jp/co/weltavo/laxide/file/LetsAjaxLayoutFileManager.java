/*
 * Saves a body model to a .lax file and loads it back. Saving collects the XML of the body and
 * each child, then renders it through LayoutTemplate in Shift_JIS. Loading parses the file with
 * JDOM and copies the body's attributes. It then rebuilds each child by looking up the element
 * name in MODEL_CLASSES, creating that class and letting the model read the element itself. Both
 * directions depend on every model writing the element name that this table maps back to its
 * class.
 */
package jp.co.weltavo.laxide.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.weltavo.laxide.file.template.LayoutTemplate;
import jp.co.weltavo.laxide.model.base.BaseModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnHeaderLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxChartModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxCheckBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxComboBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxImageModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLayoutConstant;
import jp.co.weltavo.laxide.model.base.LetsAjaxLinkButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxPlainLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxRadioButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextAreaModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextFieldModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextModel;
import jp.co.weltavo.laxide.model.extension.LetsAjaxDataTableModel;
import jp.co.weltavo.laxide.model.extension.YuiBasicAnimateModel;
import jp.co.weltavo.laxide.model.extension.YuiCalendarModel;
import jp.co.weltavo.laxide.model.js.LetsAjaxJSControlModel;
import jp.co.weltavo.laxide.model.js.YuiColorAnimateJSModel;

import org.eclipse.swt.graphics.RGB;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * .laxファイルの書き込みと読み込みを行うクラス
 */
public class LetsAjaxLayoutFileManager {

	/** .laxファイルの文字コード(LayoutTemplateの宣言と同じ) */
	public static final String ENCODING = "Shift_JIS";

	/** 要素名(タイプ)とモデルクラスの対応 */
	private static final Map MODEL_CLASSES = new HashMap();

	static {
		// Keys are the element names found under the body element when loading. A component or
		// layout type missing from this table is skipped without error when the file is read back.
		// The body element itself is read separately and is not listed here.
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_LABEL, LetsAjaxLabelModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_TEXT, LetsAjaxTextModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_BUTTON, LetsAjaxButtonModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_TEXTFIELD, LetsAjaxTextFieldModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_TEXTAREA, LetsAjaxTextAreaModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_RADIOBUTTON, LetsAjaxRadioButtonModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_CHECKBOX, LetsAjaxCheckBoxModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_LINKBUTTON, LetsAjaxLinkButtonModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_COMBO_BOX, LetsAjaxComboBoxModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_IMAGE, LetsAjaxImageModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_DATATABLE, LetsAjaxDataTableModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_JS_SAMPLE_FUNCTION, LetsAjaxJSControlModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_YUI_CALENDAR, YuiCalendarModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_YUI_ANIMATE, YuiBasicAnimateModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_JS_YUI_COLOR_ANIMATE, YuiColorAnimateJSModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_JS_CHART, LetsAjaxChartModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_PLAIN_LAYOUT, LetsAjaxPlainLayoutModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_2COLOMUN_LAYOUT, LetsAjax2ColumnLayoutModel.class);
		MODEL_CLASSES.put(LetsAjaxLayoutConstant.LETSAJAX_BODY_2COLOMUN_HEADER_LAYOUT, LetsAjax2ColumnHeaderLayoutModel.class);
	}

	/**
	 * ボディモデルを.laxファイルに書き込みます。
	 *
	 * @param body ボディモデル
	 * @param path 出力先ファイルパス
	 * @throws IOException 書き込み例外
	 */
	public void createLayoutFile(LetsAjaxBodyModel body, String path) throws IOException {
		// The body's own XML goes first, followed by each child's XML in list order; the template
		// gets all of them under the single key bodyList.
		List bodyList = new ArrayList();
		bodyList.add(body.getLayoutXML());
		for (Iterator iter = body.getChildren().iterator(); iter.hasNext();) {
			bodyList.add(((BaseModel) iter.next()).getLayoutXML());
		}
		Map map = new HashMap();
		map.put("bodyList", bodyList);

		// The FileOutputStream truncates the target as soon as it opens, so if generate throws, an
		// empty file is left behind, which readLayoutFile later loads as a new body. Closing in
		// finally flushes the text and releases the handle on every path.
		Writer writer = new OutputStreamWriter(new FileOutputStream(path), ENCODING);
		try {
			writer.write(new LayoutTemplate().generate(map));
		} finally {
			writer.close();
		}
	}

	/**
	 * .laxファイルを読み込み、ボディモデルを返します。<br>
	 * 空のファイルは新しいボディとして読み込みます。
	 *
	 * @param path .laxファイルパス
	 * @return ボディモデル
	 * @throws IOException 読み込み例外
	 */
	public LetsAjaxBodyModel readLayoutFile(String path) throws IOException {
		// The body is created and given its type before anything is read, so every early return
		// still hands back a usable body.
		LetsAjaxBodyModel body = new LetsAjaxBodyModel();
		body.setType(LetsAjaxLayoutConstant.LETSAJAX_BODY);
		// File.length returns 0 for an empty file and also for a path that does not exist, so both
		// cases yield a new body instead of an exception.
		if (new File(path).length() == 0) {
			return body;
		}
		Element bodyElement;
		InputStream in = new FileInputStream(path);
		// A JDOMException is rethrown as an IOException that keeps only the message, so callers
		// deal with a single exception type; the stream is closed on every path.
		try {
			Document document = new SAXBuilder().build(in);
			// getChild returns only the first matching child of the root, so any further body
			// elements are ignored.
			bodyElement = document.getRootElement().getChild(LetsAjaxLayoutConstant.LETSAJAX_BODY);
		} catch (JDOMException e) {
			throw new IOException(e.getMessage());
		} finally {
			in.close();
		}
		// A well-formed file that has no body element also loads as a new, empty body.
		if (bodyElement == null) {
			return body;
		}
		// JDOM returns null for a missing attribute, and id, onload and title pass that null
		// straight to their setters.
		body.setId(bodyElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_ID));
		String bgColor = bodyElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_BGCOLOR);
		// The colour is applied only when it is exactly '#' followed by six hex digits. For
		// example, "#FF8000" is parsed in pairs into RGB(255, 128, 0), while "#fff" or a missing
		// attribute leaves the body's colour unchanged.
		if (bgColor != null && bgColor.matches("#[0-9a-fA-F]{6}")) {
			body.setBgColor(new RGB(Integer.parseInt(bgColor.substring(1, 3), 16),
					Integer.parseInt(bgColor.substring(3, 5), 16),
					Integer.parseInt(bgColor.substring(5, 7), 16)));
		}
		body.setOnLoad(bodyElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_FORM_SCRIPT_ONLOAD));
		body.setTitle(bodyElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_TITLE));

		// Children are rebuilt in document order, and each one is added to the body after its
		// attributes are set.
		for (Iterator iter = bodyElement.getChildren().iterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			Class modelClass = (Class) MODEL_CLASSES.get(element.getName());
			// An element name not found in MODEL_CLASSES is skipped rather than failing the whole
			// load.
			if (modelClass == null) {
				continue;
			}
			try {
				// Each mapped class needs an accessible no-argument constructor. If instantiation
				// fails, the IOException aborts the load, and the models already added are
				// discarded with the body.
				BaseModel model = (BaseModel) modelClass.newInstance();
				model.setAttribute(element);
				body.addChild(model);
			} catch (InstantiationException e) {
				throw new IOException(e.getMessage());
			} catch (IllegalAccessException e) {
				throw new IOException(e.getMessage());
			}
		}
		return body;
	}
}
