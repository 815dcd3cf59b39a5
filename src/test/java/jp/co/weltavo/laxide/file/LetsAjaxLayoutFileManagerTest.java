/*
 * Checks that LetsAjaxLayoutFileManager writes a body model tree to a layout file and reads it
 * back into equivalent models. One test reads a file prepared by LetsAjaxWizardUtil. The other
 * puts two-column header layout points on the shared LetsAjaxLayoutPointFactory singleton, then
 * saves one child of every component type. It checks the Shift_JIS text and compares each child's
 * layout XML before saving and after reading. Because that singleton outlives a single test, the
 * After method puts plane layout points back so test order does not matter.
 */
package jp.co.weltavo.laxide.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.weltavo.laxide.layout.LetsAjax2ColmunHeaderLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjaxLayoutPointFactory;
import jp.co.weltavo.laxide.layout.LetsAjaxPlaneLayoutPoints;
import jp.co.weltavo.laxide.model.base.BaseModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnHeaderLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxChartModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxCheckBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxComboBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxImageModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;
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
import jp.co.weltavo.laxide.util.LetsAjaxWizardUtil;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.RGB;
import org.junit.After;
import org.junit.Test;

public class LetsAjaxLayoutFileManagerTest {

	/**
	 * JUnit 4 builds a new test instance per test method, so each test gets its own manager.
	 */
	private LetsAjaxLayoutFileManager manager = new LetsAjaxLayoutFileManager();

	@After
	public void resetLayoutPoints() {
		// Undoes the setLayoutPoints call in everyComponentSurvivesSaveAndRead, which would
		// otherwise leak into whichever test runs next.
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(new LetsAjaxPlaneLayoutPoints());
	}

	private File tempFile() throws Exception {
		// Each call gives a new, uniquely named file, so the two tests never share output.
		File file = File.createTempFile("sample", ".lax");
		file.deleteOnExit();
		return file;
	}

	@Test
	public void newFileReadsBackAsBodyWithPlainLayout() throws Exception {
		File file = tempFile();
		// The wizard's initial content is expected to read back as a body with exactly one plain
		// layout child that has a constraint.
		new LetsAjaxWizardUtil().initLaxDataToFile(file);

		LetsAjaxBodyModel body = manager.readLayoutFile(file.getPath());
		assertEquals("letsAjaxBody", body.getType());
		assertEquals(1, body.getChildCount());
		assertTrue(body.getChildren().get(0) instanceof LetsAjaxPlainLayoutModel);
		assertNotNull(((BaseModel) body.getChildren().get(0)).getConstraint());
	}

	@Test
	public void everyComponentSurvivesSaveAndRead() throws Exception {
		// Set before the body is built and saved; the header, sideleft and contents area checks
		// below depend on these layout points being in effect.
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(new LetsAjax2ColmunHeaderLayoutPoints());
		LetsAjaxBodyModel body = new LetsAjaxBodyModel();
		body.setType("letsAjaxBody");
		body.setTitle("日本語のタイトル");
		body.setBgColor(new RGB(255, 128, 5));
		// IDの無いレイアウトも要素名と属性が離れて書かれる
		body.addChild(component(new LetsAjax2ColumnHeaderLayoutModel(), "letsAjaxBody_2Column_Header_Layout"));
		((BaseModel) body.getChildren().get(0)).setId(null);
		YuiColorAnimateJSModel colorAnimate = new YuiColorAnimateJSModel();
		colorAnimate.setColor(new RGB(16, 32, 48));
		// 引用符や&を含む文字、ダブルクリックのイベント、コンボボックスの幅、JSコントロールの部品IDも読み戻される
		LetsAjaxLabelModel label = new LetsAjaxLabelModel();
		LetsAjaxTextModel textModel = new LetsAjaxTextModel();
		LetsAjaxButtonModel button = new LetsAjaxButtonModel();
		LetsAjaxTextFieldModel field = new LetsAjaxTextFieldModel();
		LetsAjaxLinkButtonModel link = new LetsAjaxLinkButtonModel();
		LetsAjaxComboBoxModel combo = new LetsAjaxComboBoxModel();
		LetsAjaxJSControlModel control = new LetsAjaxJSControlModel();
		// models and types are parallel arrays, so a new component needs its type at the same
		// index; in the body each model sits at index i + 1 because the layout is child 0.
		BaseModel[] models = {label, textModel, button,
				field, new LetsAjaxTextAreaModel(), new LetsAjaxRadioButtonModel(),
				new LetsAjaxCheckBoxModel(), link, combo,
				new LetsAjaxImageModel(), new LetsAjaxDataTableModel(), control,
				new YuiCalendarModel(), new YuiBasicAnimateModel(), colorAnimate,
				new LetsAjaxChartModel()};
		String[] types = {"letsAjaxBody_label", "letsAjaxBody_text", "letsAjaxBody_button",
				"letsAjaxBody_textField", "letsAjaxBody_textArea", "letsAjaxBody_radioButton",
				"letsAjaxBody_checkBox", "letsAjaxBody_linkButton", "letsAjaxBody_comboBox",
				"letsAjaxBody_image", "letsAjaxBody_dataTable", "letsAjaxJs_js_sampleFunction",
				"letsAjaxJs_yuiCalendar", "letsAjaxJs_yuiAnimate", "letsAjaxJs_js_yuiColorAnimate",
				"letsAjaxJs_chart"};
		for (int i = 0; i < models.length; i++) {
			body.addChild(component(models[i], types[i]));
		}
		// These values are set after addChild, so they go through the same objects the body now
		// holds.
		label.setValue("\"名前\" & <氏名>");
		textModel.setValue("a\"b");
		button.setPropertyValue(LetsAjaxButtonModel.P_EVENT, Integer.valueOf(2));
		field.setValue("x&y");
		link.setUrl("list?a=1&b=\"2\"");
		combo.setComponentWidth("120");
		control.setComponentId("Button3");
		// Layout XML of every child before saving, compared index by index with the children read
		// back.
		List before = new ArrayList();
		for (Object child : body.getChildren()) {
			before.add(((BaseModel) child).getLayoutXML());
		}
		File file = tempFile();
		manager.createLayoutFile(body, file.getPath());

		// Decoded as Shift_JIS to match the declared encoding; any other charset would garble the
		// Japanese title and fail the next check.
		String text = new String(Files.readAllBytes(file.toPath()), "Shift_JIS");
		assertTrue(text.contains("encoding=\"SHIFT_JIS\""));
		assertTrue(text.contains("title=\"日本語のタイトル\""));
		assertTrue(text.contains("<area name=\"header\""));
		assertTrue(text.contains("<area name=\"sideleft\""));
		assertTrue(text.contains("<area name=\"contents\""));
		// The button's event value 2 is expected to be written as onDblClick.
		assertTrue(text.contains("event=\"onDblClick\""));

		LetsAjaxBodyModel read = manager.readLayoutFile(file.getPath());
		assertEquals("日本語のタイトル", read.getTitle());
		// The colour is read back as hex text: 255, 128 and 5 give ff, 80 and 05, so "#ff8005".
		assertEquals("#ff8005", read.getBgColor());
		assertEquals(body.getChildCount(), read.getChildCount());
		for (int i = 0; i < before.size(); i++) {
			BaseModel model = (BaseModel) read.getChildren().get(i);
			// The type is the failure message, so a failure names which component lost its
			// constraint.
			assertNotNull(model.getType(), model.getConstraint());
			if (model instanceof YuiCalendarModel) {
				// 読み込んだカレンダーは自身のIDをターゲットにする
				assertEquals("letsAjaxJs_yuiCalendar1", ((YuiCalendarModel) model).getTargetId());
				continue;
			}
			// Works only if reading keeps the saved child order.
			assertEquals(before.get(i), model.getLayoutXML());
		}
		// Index 1 is the label because child 0 is the layout.
		assertEquals("\"名前\" & <氏名>", ((LetsAjaxLabelModel) read.getChildren().get(1)).getValue());
		// 複数選択しない(読み込みで0)は、プロパティシートの2番目の選択肢"false"
		assertEquals(Integer.valueOf(1), ((BaseModel) read.getChildren().get(9)).getPropertyValue("_isMultiple"));
	}

	private BaseModel component(BaseModel model, String type) {
		// The id is the type plus "1", giving the "letsAjaxJs_yuiCalendar1" that the calendar
		// check expects.
		model.setId(type + "1");
		model.setType(type);
		// x depends on the type's length so each component gets its own box; "letsAjaxBody_label"
		// has 18 characters, so x is 48.
		model.setConstraint(new Rectangle(30 + type.length(), 40, 60, 20));
		return model;
	}
}
