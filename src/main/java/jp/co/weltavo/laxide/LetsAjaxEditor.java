/*
 * Graphical editor for .lax files: init loads the body model from the file's local path,
 * initializeGraphicalViewer shows it, and doSave writes it back through LetsAjaxLayoutFileManager.
 * The palette offers a selection tool and one creation tool per model class, and dragging an entry
 * onto the viewer creates that model through the template transfer listeners. The action registry,
 * palette viewer and tool entries are subclasses that store, create or ignore things directly
 * instead of using the inherited methods. Dirty state follows the command stack and is cleared
 * only after a successful save.
 */
package jp.co.weltavo.laxide;

import java.io.IOException;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.co.weltavo.laxide.editParts.LetsAjaxEditPartFactory;
import jp.co.weltavo.laxide.file.LetsAjaxLayoutFileManager;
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
import lax.LetsAjaxActivator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Tool;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.SimpleFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;

/**
 * .laxファイルを編集するGEFエディタ<br>
 * ボディモデルをLetsAjaxLayoutFileManagerで読み書きし、パレットから部品を配置する。<br>
 * GEF 3.2のActionRegistry.registerAction、ToolEntry.setToolClass、
 * GraphicalViewerImpl.registerAccessibleEditPartはEclipse 4に無いorg.eclipse.jface.util.Assertを
 * 呼ぶため、このクラスではそれらを通らない形で使う。
 */
public class LetsAjaxEditor extends GraphicalEditorWithPalette {

	/** 編集中のボディ */
	private LetsAjaxBodyModel bodyModel;

	/**
	 * The edit domain and registry are set in the constructor, so they exist before init and
	 * control creation use them.
	 */
	public LetsAjaxEditor() {
		setEditDomain(new DefaultEditDomain(this));
		setActionRegistry(new ActionRegistry() {
			// Actions are kept by id: registering a second action with the same id replaces the
			// first, and getAction returns null for an unknown key.
			private Map actions = new HashMap();

			public void registerAction(IAction action) {
				actions.put(action.getId(), action);
			}

			public IAction getAction(Object key) {
				return (IAction) actions.get(key);
			}

			public Iterator getActions() {
				return actions.values().iterator();
			}
		});
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		try {
			// The model is read before super.init, so a missing or unreadable file fails with
			// PartInitException and the editor does not open; the input must be an
			// IFileEditorInput, or getFile throws ClassCastException.
			bodyModel = new LetsAjaxLayoutFileManager().readLayoutFile(getFile(input).getLocation().toOSString());
		} catch (IOException e) {
			throw new PartInitException(e.getMessage(), e);
		}
		super.init(site, input);
		setPartName(input.getName());
	}

	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		GraphicalViewer viewer = getGraphicalViewer();
		viewer.setRootEditPart(new ScalableRootEditPart());
		viewer.setEditPartFactory(new LetsAjaxEditPartFactory());
		// The context menu shares this editor's registry, and the drop listener accepts templates
		// dragged from the palette.
		LetsAjaxContextMenuProvider menuProvider = new LetsAjaxContextMenuProvider(viewer);
		menuProvider.setRegistry(getActionRegistry());
		viewer.setContextMenu(menuProvider);
		viewer.addDropTargetListener(new TemplateTransferDropTargetListener(viewer));
	}

	protected void initializeGraphicalViewer() {
		// bodyModel is the instance loaded in init; edits change it in place, and doSave writes
		// that same object.
		getGraphicalViewer().setContents(bodyModel);
	}

	protected void createPaletteViewer(Composite parent) {
		// Accessible edit part registration is turned off for the palette; the steps below then
		// set, create, configure, hook and initialize the viewer in that order.
		PaletteViewer viewer = new PaletteViewer() {
			public void registerAccessibleEditPart(AccessibleEditPart acc) {
			}

			public void unregisterAccessibleEditPart(AccessibleEditPart acc) {
			}
		};
		setPaletteViewer(viewer);
		viewer.createControl(parent);
		configurePaletteViewer();
		hookPaletteViewer();
		initializePaletteViewer();
		// The drag source pairs with the drop target in configureGraphicalViewer to carry palette
		// templates onto the canvas.
		viewer.addDragSourceListener(new TemplateTransferDragSourceListener(viewer));
	}

	/**
	 * パレット: 選択ツールと、LetsAjaxXYLayoutEditPolicy.getCreateCommandが扱う型ごとの作成ツール
	 */
	protected PaletteRoot getPaletteRoot() {
		PaletteRoot root = new PaletteRoot();
		PaletteGroup tools = new PaletteGroup("ツール");
		// createTool returns a new SelectionTool directly, so no tool class is set on the entry.
		ToolEntry selection = new ToolEntry("選択", "選択", null, null) {
			public Tool createTool() {
				return new SelectionTool();
			}
		};
		tools.add(selection);
		root.add(tools);
		// The selection tool is active whenever no other entry is chosen.
		root.setDefaultEntry(selection);

		PaletteDrawer components = new PaletteDrawer("コンポーネント");
		components.add(createEntry("ラベル", LetsAjaxLabelModel.class));
		components.add(createEntry("テキスト", LetsAjaxTextModel.class));
		components.add(createEntry("ボタン", LetsAjaxButtonModel.class));
		components.add(createEntry("テキストフィールド", LetsAjaxTextFieldModel.class));
		components.add(createEntry("テキストエリア", LetsAjaxTextAreaModel.class));
		components.add(createEntry("ラジオボタン", LetsAjaxRadioButtonModel.class));
		components.add(createEntry("チェックボックス", LetsAjaxCheckBoxModel.class));
		components.add(createEntry("リンクボタン", LetsAjaxLinkButtonModel.class));
		components.add(createEntry("コンボボックス", LetsAjaxComboBoxModel.class));
		components.add(createEntry("イメージ", LetsAjaxImageModel.class));
		components.add(createEntry("データテーブル", LetsAjaxDataTableModel.class));
		components.add(createEntry("JSコントロール", LetsAjaxJSControlModel.class));
		components.add(createEntry("YUIカレンダー", YuiCalendarModel.class));
		components.add(createEntry("YUIアニメーション", YuiBasicAnimateModel.class));
		components.add(createEntry("YUIカラーアニメーション", YuiColorAnimateJSModel.class));
		components.add(createEntry("チャート", LetsAjaxChartModel.class));
		root.add(components);

		PaletteDrawer layouts = new PaletteDrawer("レイアウト");
		layouts.add(createEntry("プレーンレイアウト", LetsAjaxPlainLayoutModel.class));
		layouts.add(createEntry("2カラムレイアウト", LetsAjax2ColumnLayoutModel.class));
		layouts.add(createEntry("ヘッダ付き2カラムレイアウト", LetsAjax2ColumnHeaderLayoutModel.class));
		root.add(layouts);
		return root;
	}

	/**
	 * モデルの型を作る作成ツールのエントリ
	 */
	private static ToolEntry createEntry(String label, Class type) {
		// SimpleFactory creates a new instance of type for every creation; setToolClass is
		// ignored, and createTool builds a CreationTool carrying the entry's tool properties.
		return new CombinedTemplateCreationEntry(label, label, new SimpleFactory(type), null, null) {
			public void setToolClass(Class toolClass) {
			}

			public Tool createTool() {
				Tool tool = new CreationTool();
				tool.setProperties(getToolProperties());
				return tool;
			}
		};
	}

	public void commandStackChanged(EventObject event) {
		// Fires the dirty property on every stack change, so the editor's dirty marker follows
		// edits, undo and redo.
		firePropertyChange(PROP_DIRTY);
		super.commandStackChanged(event);
	}

	public void doSave(IProgressMonitor monitor) {
		IFile file = getFile(getEditorInput());
		// 他のエディタが設定した点集合ではなく、このボディのレイアウトの点集合で書き込む
		for (Iterator iter = getGraphicalViewer().getContents().getChildren().iterator(); iter.hasNext();) {
			((EditPart) iter.next()).refresh();
		}
		try {
			// Writes to the file's local file system path, then refreshLocal tells the workspace
			// the file changed outside it.
			new LetsAjaxLayoutFileManager().createLayoutFile(bodyModel, file.getLocation().toOSString());
			file.refreshLocal(IResource.DEPTH_ZERO, monitor);
			// Reached only when both writing and refreshing succeed, so after an error the editor
			// stays dirty.
			getCommandStack().markSaveLocation();
		} catch (IOException e) {
			showSaveError(e);
		} catch (CoreException e) {
			showSaveError(e);
		}
	}

	/**
	 * Logs an error status with id laxIde and shows the message in a dialog; the exception is not
	 * rethrown.
	 */
	private void showSaveError(Exception e) {
		Plugin plugin = LetsAjaxActivator.getInstance();
		ILog log = plugin.getLog();
		log.log(new Status(IStatus.ERROR, "laxIde", 0, "LAXファイル保存エラー", e));
		MessageDialog.openError(getSite().getShell(), "LAXファイル保存エラー", e.getMessage());
	}

	/**
	 * Every input this editor handles must be an IFileEditorInput.
	 */
	private static IFile getFile(IEditorInput input) {
		return ((IFileEditorInput) input).getFile();
	}
}
