/*
 * A one-page wizard for a new project. On finish it creates and opens a workspace project named
 * from the page's input, then sets the project's build spec to a single command for the LAX
 * builder. Any CoreException is logged through the plugin and shown on the page, and false is
 * returned so the wizard stays open for another attempt.
 */
package jp.co.weltavo.laxide.wizards;

import lax.LetsAjaxActivator;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 *	<P>
 *	LAXプロジェクトの新規生成Wizardクラスです。
 *	</P>
 */

public class LetsAjaxNewProjectWizard extends Wizard implements INewWizard {

	/** フィールド */
	private LetsAjaxNewProjectWizardPage1 page1;

	/**
	 * コンストラクタです。
	 */
	public LetsAjaxNewProjectWizard()
	{
		super();
		this.setWindowTitle("LAXプロジェクトの新規作成");
	}

	/**
	 * Wizard 初期化
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/**
	 * Wizard ページ初期化
	 */
	public void addPages() {
		page1 = new LetsAjaxNewProjectWizardPage1();
		addPage(page1);
	}

	/**
	 * [完了]ボタンが押された時に、プロジェクトを生成してLAXビルダを登録する.
	 */
	public boolean performFinish() {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(page1.getProjectName());
		try {
			// Null monitors run each step without progress reporting. create throws if a resource
			// with that name already exists, and that exception reaches the catch.
			project.create(null);
			project.open(null);

			// ビルド仕様にLAXビルダを追加する.
			IProjectDescription description = project.getDescription();
			ICommand command = description.newCommand();
			command.setBuilderName(LetsAjaxBuilder.BUILDER_ID);
			// setBuildSpec replaces the whole list, so the LAX builder is the only builder the new
			// project has.
			description.setBuildSpec(new ICommand[] { command });
			project.setDescription(description, null);
		} catch (CoreException e) {
			// ロガー出力
			LetsAjaxActivator.getInstance().getLog().log(new Status(IStatus.ERROR, "laxIde", 0, "LAXプロジェクト新規作成エラー", e));
			page1.setErrorMessage(e.getMessage());
			return false;
		}
		return true;
	}
}
