/*
 * Drives the editor's edit parts inside a real SWT shell. Each test starts from an empty temporary
 * .lax file and loads it through LetsAjaxLayoutFileManager into a ScrollingGraphicalViewer wired
 * with LetsAjaxEditPartFactory. It then sends the requests that the palette, mouse and property
 * view would send, and checks models, figures and the command stack. open must run before create,
 * part or figure, because it sets up the viewer and stack those helpers use. tearDown disposes the
 * shell and restores the shared plain point set.
 */
package jp.co.weltavo.laxide.editParts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import jp.co.weltavo.laxide.editParts.extension.LetsAjaxDataTableEditPart;
import jp.co.weltavo.laxide.editParts.extension.YuiBasicAnimateJSEditPart;
import jp.co.weltavo.laxide.editParts.extension.YuiCalendarJSEditPart;
import jp.co.weltavo.laxide.editParts.js.LetsAjaxChartEditPart;
import jp.co.weltavo.laxide.editParts.js.LetsAjaxJSControlEditPart;
import jp.co.weltavo.laxide.editParts.js.YuiColorAnimateJSEditPart;
import jp.co.weltavo.laxide.file.LetsAjaxLayoutFileManager;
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

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.requests.SimpleFactory;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * エディタと同じ組み方(GraphicalViewer、LetsAjaxEditPartFactory、コマンドスタック)で
 * EditPartとコマンドを確かめる。図形を作るのでXvfbなどのDISPLAYが要る。
 */
public class LetsAjaxEditPartsTest {

	/** パレットの型、作られるEditPart、番号付きIDの接頭辞、既定の幅と高さ */
	private static final Object[][] COMPONENTS = {
		{LetsAjaxLabelModel.class, LetsAjaxLabelEditPart.class, "Label", -1, 20},
		{LetsAjaxTextModel.class, LetsAjaxTextEditPart.class, "Text", -1, 20},
		{LetsAjaxButtonModel.class, LetsAjaxButtonEditPart.class, "Button", 60, 20},
		{LetsAjaxTextFieldModel.class, LetsAjaxTextFieldEditPart.class, "TextField", 100, 20},
		{LetsAjaxTextAreaModel.class, LetsAjaxTextAreaEditPart.class, "TextArea", 160, 50},
		{LetsAjaxRadioButtonModel.class, LetsAjaxRadioButtonEditPart.class, "RadioButton", 100, 20},
		{LetsAjaxCheckBoxModel.class, LetsAjaxCheckBoxEditPart.class, "CheckBox", 100, 20},
		{LetsAjaxLinkButtonModel.class, LetsAjaxLinkButtonEditPart.class, "LinkButton", 60, 20},
		{LetsAjaxComboBoxModel.class, LetsAjaxComboBoxEditPart.class, "ComboBox", 100, 20},
		{LetsAjaxImageModel.class, LetsAjaxImageEditPart.class, "Image", 60, 50},
		{LetsAjaxDataTableModel.class, LetsAjaxDataTableEditPart.class, "DataTable", 100, 50},
		{LetsAjaxJSControlModel.class, LetsAjaxJSControlEditPart.class, "JSControl", 60, 50},
		{YuiCalendarModel.class, YuiCalendarJSEditPart.class, "YuiCalendarJS", 180, 80},
		{YuiBasicAnimateModel.class, YuiBasicAnimateJSEditPart.class, "YuiAnimateJS", 180, 80},
		{YuiColorAnimateJSModel.class, YuiColorAnimateJSEditPart.class, "YuiColorAnimateJS", 180, 80},
		{LetsAjaxChartModel.class, LetsAjaxChartEditPart.class, "LetsAjaxChartModel", 100, 80},
	};

	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	/**
	 * This is taken from the edit domain in open, so every open gets a new stack. All commands go
	 * through it so that undo and redo can be checked.
	 */
	private CommandStack stack;
	private LetsAjaxLayoutFileManager manager = new LetsAjaxLayoutFileManager();
	private File file;

	@Before
	public void setUp() throws Exception {
		shell = new Shell(Display.getDefault());
		shell.setSize(700, 700);
		// createTempFile makes a zero-length file, which readLayoutFile treats as a new body.
		file = File.createTempFile("editor", ".lax");
		file.deleteOnExit();
	}

	@After
	public void tearDown() {
		shell.dispose();
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(new LetsAjaxPlaneLayoutPoints());
	}

	/** エディタと同じくファイルからボディを読み、ビューアに載せる */
	private LetsAjaxBodyModel open() throws Exception {
		// Disposing the previous viewer's control keeps repeated opens from piling controls up
		// inside the shell.
		if (viewer != null) {
			viewer.getControl().dispose();
		}
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// A fixed size gives the figures real bounds to compare against.
		viewer.getControl().setBounds(0, 0, 700, 700);
		viewer.setEditDomain(new DefaultEditDomain(null));
		viewer.setRootEditPart(new ScalableRootEditPart());
		viewer.setEditPartFactory(new LetsAjaxEditPartFactory());
		stack = viewer.getEditDomain().getCommandStack();
		LetsAjaxBodyModel body = manager.readLayoutFile(file.getPath());
		viewer.setContents(body);
		return body;
	}

	private GraphicalEditPart part(Object model) {
		// The registry maps each model to its edit part; a removed model gives null, which the
		// delete checks depend on.
		return (GraphicalEditPart) viewer.getEditPartRegistry().get(model);
	}

	private IFigure figure(Object model) {
		IFigure figure = part(model).getFigure();
		// Running the pending update validates the figures, so getBounds reflects the latest
		// constraint instead of an old one.
		figure.getUpdateManager().performUpdate();
		return figure;
	}

	private String text(Object model) {
		return ((Label) figure(model)).getText();
	}

	/** パレットから置くのと同じ要求をボディのXYレイアウトポリシーへ送る */
	private BaseModel create(Class type, int x, int y) {
		// The body's layout policy builds the command from the factory and the drop point.
		// Executing it on the stack makes it undoable.
		CreateRequest request = new CreateRequest();
		request.setFactory(new SimpleFactory(type));
		request.setLocation(new Point(x, y));
		stack.execute(viewer.getContents().getCommand(request));
		List children = ((LetsAjaxBodyModel) viewer.getContents().getModel()).getChildren();
		// A new component is appended last, but a dropped layout replaces the body's first child.
		// So when child 0 has the requested type it is returned; for example, creating
		// LetsAjax2ColumnLayoutModel returns child 0.
		return (BaseModel) (type.isInstance(children.get(0)) ? children.get(0) : children.get(children.size() - 1));
	}

	@Test
	public void everyPaletteTypeLandsAsItsOwnFigure() throws Exception {
		LetsAjaxBodyModel body = open();
		// 空のファイルはプレーンレイアウトだけのボディになり、線は10から510に置かれる
		assertTrue(body.getChildren().get(0) instanceof LetsAjaxPlainLayoutModel);
		// The point list's bounds include both end pixels, so lines from 10 to 510 give a width of
		// 510 - 10 + 1 = 501.
		assertEquals(new Rectangle(10, 10, 501, 501), figure(body.getChildren().get(0)).getBounds());

		for (int i = 0; i < COMPONENTS.length; i++) {
			// Each drop is 5 to the right of and 25 below the previous one, so no two drops share
			// a spot; for example, row i = 3 lands at (35, 95).
			BaseModel model = create((Class) COMPONENTS[i][0], 20 + i * 5, 20 + i * 25);
			// The id keeps the surrounding ' id="…" ' text, and its number is i + 2, so the first
			// drop, a Label at i = 0, gets ' id="Label2" '.
			assertEquals(" id=\"" + COMPONENTS[i][2] + (i + 2) + "\" ", model.getId());
			assertEquals(new Rectangle(20 + i * 5, 20 + i * 25, (Integer) COMPONENTS[i][3], (Integer) COMPONENTS[i][4]),
					model.getConstraint());
			assertSame(COMPONENTS[i][1], part(model).getClass());
			Rectangle bounds = figure(model).getBounds();
			assertEquals(model.getConstraint().getLocation(), bounds.getLocation());
			// Types whose default width is -1 size themselves, so only their location is compared.
			if (model.getConstraint().width > 0) {
				assertEquals(model.getConstraint().getSize(), bounds.getSize());
			}
			assertFalse(text(model).isEmpty());
		}
		// Child 0 is the layout and the sixteen components follow in table order, so index 16 is
		// the chart; an untouched chart shows the vertical bar type.
		assertEquals("Chart\nVerticalBarChart", text(body.getChildren().get(16)));
	}

	@Test
	public void droppedLayoutReplacesTheLayoutAndTheGuideLinesFollow() throws Exception {
		LetsAjaxBodyModel body = open();
		BaseModel button = create(LetsAjaxButtonModel.class, 50, 60);

		// Dropping a layout, even at (300, 300), replaces child 0 instead of adding a child, so
		// the button stays at index 1 and the count stays at 2.
		BaseModel layout = create(LetsAjax2ColumnLayoutModel.class, 300, 300);
		assertSame(layout, body.getChildren().get(0));
		assertSame(button, body.getChildren().get(1));
		assertEquals(2, body.getChildCount());
		Polyline lines = (Polyline) figure(layout);
		// toIntArray holds an x and a y for each point, so its length is twice the number of
		// points on the drawn line.
		assertEquals(new LetsAjax2ColumnLayoutPoints().getPointList().toIntArray().length, lines.getPoints().size() * 2);
		assertEquals(new Rectangle(10, 10, 501, 501), lines.getBounds());
		assertTrue(LetsAjaxLayoutPointFactory.getInstance().getLayoutPoints() instanceof LetsAjax2ColumnLayoutPoints);
		assertTrue(layout.getLayoutXML().contains("<area name=\"sideleft\""));
		// Because the part is not selectable, the select call below leaves it unselected.
		assertFalse(part(layout).isSelectable());
		// 作成ツールが置いたレイアウトを選択してもハンドルは出ない
		viewer.select(part(layout));
		assertEquals(EditPart.SELECTED_NONE, part(layout).getSelected());

		BaseModel header = create(LetsAjax2ColumnHeaderLayoutModel.class, 0, 0);
		assertSame(header, body.getChildren().get(0));
		assertEquals(2, body.getChildCount());
		// The replaced layout no longer has an edit part in the registry.
		assertNull(part(layout));
		assertTrue(LetsAjaxLayoutPointFactory.getInstance().getLayoutPoints() instanceof LetsAjax2ColmunHeaderLayoutPoints);
		assertEquals(11, ((Polyline) figure(header)).getPoints().size());
		// 他のエディタが点集合を替えても、レイアウトの更新(保存前)で自分の点集合に戻る
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(new LetsAjaxPlaneLayoutPoints());
		part(header).refresh();
		assertTrue(LetsAjaxLayoutPointFactory.getInstance().getLayoutPoints() instanceof LetsAjax2ColmunHeaderLayoutPoints);
	}

	@Test
	public void moveDeleteUndoRedoThroughTheCommandStack() throws Exception {
		LetsAjaxBodyModel body = open();
		BaseModel field = create(LetsAjaxTextFieldModel.class, 40, 50);
		assertEquals(new Rectangle(40, 50, 100, 20), figure(field).getBounds());

		ChangeBoundsRequest move = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		move.setEditParts(part(field));
		// A delta of (30, 20) applied to (40, 50) gives (70, 70), and the size stays 100x20.
		move.setMoveDelta(new Point(30, 20));
		stack.execute(part(field).getCommand(move));
		assertEquals(new Rectangle(70, 70, 100, 20), field.getConstraint());
		assertEquals(new Rectangle(70, 70, 100, 20), figure(field).getBounds());

		stack.execute(part(field).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertFalse(body.getChildren().contains(field));
		assertNull(part(field));
		// Undo brings the field back at its moved place, and redo deletes it again. The two undos
		// that follow revert the delete and then the move, ending at (40, 50).
		stack.undo();
		assertTrue(body.getChildren().contains(field));
		assertEquals(new Rectangle(70, 70, 100, 20), figure(field).getBounds());
		stack.redo();
		assertNull(part(field));
		stack.undo();
		stack.undo();
		assertEquals(new Rectangle(40, 50, 100, 20), figure(field).getBounds());
		// ボディとレイアウトは削除できない
		assertNull(viewer.getContents().getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertNull(part(body.getChildren().get(0)).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));

		// 削除のあとに置いた部品も、残っている部品と同じIDにならない
		BaseModel first = create(LetsAjaxLabelModel.class, 10, 100);
		// first gets Label3 and this drop gets Label4. Once first is deleted, the body again holds
		// three children, yet the next label is Label5, not a second Label4.
		assertEquals(" id=\"Label4\" ", create(LetsAjaxLabelModel.class, 10, 130).getId());
		stack.execute(part(first).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertEquals(" id=\"Label5\" ", create(LetsAjaxLabelModel.class, 10, 160).getId());
	}

	@Test
	public void labelIsEditedInPlaceAndPropertyChangesShowInTheFigures() throws Exception {
		LetsAjaxBodyModel body = open();
		BaseModel label = create(LetsAjaxLabelModel.class, 100, 120);
		assertEquals("LABEL", text(label));

		// ダブルクリックでセルエディタがラベルの上に出る
		part(label).performRequest(new Request(RequestConstants.REQ_OPEN));
		Rectangle where = figure(label).getBounds().getCopy();
		// Figure bounds are relative to the parent figure; translateToAbsolute converts them to
		// viewer-control coordinates so they can be compared with the SWT Text bounds.
		figure(label).translateToAbsolute(where);
		Text editor = null;
		// The last Text child of the viewer control is taken as the open cell editor.
		for (Control control : ((Composite) viewer.getControl()).getChildren()) {
			if (control instanceof Text) {
				editor = (Text) control;
			}
		}
		assertEquals("LABEL", editor.getText());
		assertEquals(new org.eclipse.swt.graphics.Rectangle(where.x, where.y, where.width, where.height), editor.getBounds());

		DirectEditRequest edit = new DirectEditRequest();
		TextCellEditor cellEditor = new TextCellEditor(shell);
		cellEditor.setValue("氏名");
		// The request carries the new text through its cell editor's value rather than through a
		// field of its own.
		edit.setCellEditor(cellEditor);
		stack.execute(part(label).getCommand(edit));
		assertEquals("氏名", text(label));
		// Undo shows LABEL again, so the command kept the text it replaced.
		stack.undo();
		assertEquals("LABEL", text(label));

		// プロパティビューと同じくsetPropertyValueで変えると図が追う
		BaseModel button = create(LetsAjaxButtonModel.class, 10, 200);
		// Setting the property on the model is enough; the figure follows without any explicit
		// refresh.
		button.setPropertyValue(LetsAjaxButtonModel.P_VALUE, "送信");
		assertEquals("送信", text(button));
		// Reading the id property back gives the same plain string that was set.
		button.setPropertyValue("_id", "sendButton");
		assertEquals("sendButton", button.getPropertyValue("_id"));
		// ボディのCSSクラス名も保たれ、背景色は書き出す色(白)で見える
		body.setPropertyValue("_className", "page");
		assertEquals("page", body.getPropertyValue("_className"));
		assertEquals(new RGB(255, 255, 255), body.getPropertyValue(LetsAjaxBodyModel.P_BGCOLOR));
		BaseModel chart = create(LetsAjaxChartModel.class, 10, 300);
		// Chart type 3 shows as PieChart, while the untouched chart in the first test shows
		// VerticalBarChart.
		chart.setPropertyValue(LetsAjaxChartModel.P_CHART_TYPE, Integer.valueOf(3));
		assertEquals("Chart\nPieChart", text(chart));
	}
}
