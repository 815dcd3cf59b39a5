/*
 * Property page that edits one text setting for a project: setElement records the project,
 * createContents reads the saved value into a text field, and performOk writes the field back and
 * saves it. Both reading and writing go through getProjectStore, which opens a store scoped to
 * that project and to this plugin's bundle name, so the value is kept per project.
 */
package jp.co.weltavo.laxide.wizards;

import java.io.IOException;

import lax.LetsAjaxActivator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * プロジェクトデータ属性画面用クラス
 *
 */
public class LetsAjaxPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {

    //-------------------------------------------------------------------------------------
    // 変数定義
    private IProject project;

    private Text laxSampleProperty;

    //-------------------------------------------------------------------------------------
    /* (非 Javadoc)
     * @see org.eclipse.ui.dialogs.PropertyPage#setElement(org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    public void setElement(final IAdaptable element) {
        super.setElement(element);
        // The element is cast straight to IProject, so any other kind of element throws
        // ClassCastException here; the project is needed later by getProjectStore.
        project = ((IProject) element).getProject();
    }

    //-------------------------------------------------------------------------------------
    /* (非 Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createContents(final Composite parent) {
        //----------------------------------------------
        Composite comp = new Composite(parent, SWT.NONE);

        FormLayout formLayout = new FormLayout();
        comp.setLayout(formLayout);

        // A new store is opened on each call, so this one is only used for reading.
        IPreferenceStore store = getProjectStore();

        {
            laxSampleProperty = new Text(comp, SWT.SINGLE | SWT.BORDER);
            // The key laxSampleProperty must match the one written in performOk.
            laxSampleProperty.setText(store.getString("laxSampleProperty"));
        }

        //---------------------------------
        // 初期化
        this.noDefaultAndApplyButton(); // applyとdefaultのボタンの表示をなくす
        return comp;
    }

    //-------------------------------------------------------------------------------------
    /*
     * (非 Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performOk()
     */
    @Override
    public boolean performOk() {
        //----------------------------------------------
        IPreferenceStore store = getProjectStore();

        // サンプルプロパティを保存
        store.setValue("laxSampleProperty", laxSampleProperty.getText());

        // The cast holds because getProjectStore builds a ScopedPreferenceStore; setValue alone
        // only changes the in-memory node, and save writes it out.
        try {
            // 永続化保存領域へも保存
            ((IPersistentPreferenceStore) store).save();
        } catch (IOException ioe) {
            // TODO ログ出力
            ioe.printStackTrace();

            // Returning false keeps the dialog open after a failed save.
            return false;
        }

        return super.performOk();
    }

    //-------------------------------------------------------------------------------------
    /**
     * プロジェクト属性用のストア取得
     * @return ストアオブジェクト
     */
    IPreferenceStore getProjectStore() {
        //----------------------------------------------
        try {
            // 指定したプロジェクト用とタグ識別用のストアを取得
            return new ScopedPreferenceStore(new ProjectScope(project), LetsAjaxActivator.getDefault().getBundle().getSymbolicName());

        } catch (Exception ex) {
            // Any failure building the store is printed and the method falls through to return
            // null.
            ex.printStackTrace();
        }

        return null;
    }
}
