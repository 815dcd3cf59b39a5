/*
 * Wizard page that asks for a project name. An empty name shows an error and blocks completion,
 * while any non-empty name clears the error. The check runs once when the controls are built and
 * again on every edit, and getProjectName is package-visible for reading the name.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 	<P>
 * 	プロジェクト生成画面のクラスです。
 *	</P>
 */

public class LetsAjaxNewProjectWizardPage1 extends WizardPage {

    private static final String NEW_LAX_PROJECT_WIZARD_PAGE1 = "NewLaxProjectWizardPage1";
    private Text text;

    /**
	 * コンストラクタです。
     */
    protected LetsAjaxNewProjectWizardPage1() {
        super(NEW_LAX_PROJECT_WIZARD_PAGE1);
        setTitle("LAXプロジェクト生成");
        setDescription("プロジェクトの生成です");
    }

    /**
     * コントロールを作成するメソッドです。
     */
    @Override
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        // Two columns: the label, then a name field that fills the rest of the row.
        composite.setLayout(new GridLayout(2, false));

        Label label = new Label(composite, SWT.NONE);
        label.setText("プロジェクト名");

        text = new Text(composite, SWT.BORDER);
        text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        text.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                doValidate();
            }
        });

        // Runs before any typing, so the page opens incomplete with the error already shown.
        doValidate();
        setControl(composite);
    }

    /**
     * 入力されたプロジェクト名を返します。
     */
    String getProjectName() {
        return text.getText();
    }

    /**
     * パラメータのチェックを行います。
     */
    private void doValidate() {
        // Any non-empty text passes, including text made only of spaces; no other naming rule is
        // checked here.
        if (text.getText().length() == 0) {
            setErrorMessage("プロジェクト名を入力してください");
            setPageComplete(false);
        } else {
            setErrorMessage(null);
            setPageComplete(true);
        }
    }
 }
