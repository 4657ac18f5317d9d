/*
 * One dialog click listener whose kind field decides what a click does, with target and payload
 * cast to the types that branch expects. Kind 2 opens a share chooser for a text payload. Kind 1
 * turns a clicked sheet item into a details, connection-details or removal dialog for a remote
 * device. Kind 0 logs out, or asks again, depending on a checkbox. Any other kind confirms a
 * JavaScript prompt with the typed text. Mismatched target or payload types throw
 * ClassCastException when the click happens.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.widget.CheckBox;
import android.widget.EditText;

import enstone.camg.app.R;

import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
	
	public final Object target;
	public final int kind;
	public final Object payload;
	
	public DialogClickHandler(int kind, Object target, Object payload, boolean isCusta) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	public DialogClickHandler(Object payload, int kind, Object target) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}
	
	@Override public final void onClick(DialogInterface dialog, int which) {
		Object target = this.target;
		Object payload = this.payload;
		switch (kind) {
			case 2:
				ShareRequest request = (ShareRequest) target;
				// request.getClass() fails at once on a null request, before the chooser is built.
				request.getClass();
				ParcelFieldCodec codec = ServiceContainer.DEFAULT.codec;
				Intent intent = Intent.createChooser((new Intent("android.intent.action.SEND")).setType("text/plain").putExtra("android.intent.extra.TEXT", (String)payload), "Share via");
				ParcelFieldCodec.startActivity(request.context, intent);
				return;
			case 1:
				// which is the clicked row position and is used to fetch the item from the
				// adapter. A null item throws.
				SheetItem item = ((IconTextAdapter)target).getItem(which);
				Objects.requireNonNull(item);
				SheetClickListener sheetClickListener = (SheetClickListener)payload;
				// Action 0 shows device details, 1 shows connection details and 2 asks to confirm
				// removal. Other values do nothing.
				int i = item.action;
				AlertDialogBuilder ad2;
				if (i != 0) {
					if (i != 1) {
						if (i == 2) {
							final RemoteDevice sheet = sheetClickListener.sheet;
							RemoteDevice remoteDevice = sheetClickListener.sheet;
							final RemoteEventListener owner = sheetClickListener.owner;
							// Owned devices get a sign-out message. Other devices get an unshare
							// message that also names the account. Each Yes button passes a
							// different code to ActionClickListener2.
							if (remoteDevice.owned) {
								new AlertDialog.Builder(((DeviceListFragment)owner.host).requireContext()).setIcon(R.drawable.ic_baseline_help_24_grey).setTitle(R.string.remote_device_remove_dialog_title_text).setMessage(((DeviceListFragment)owner.host).getString(R.string.remote_device_remove_dialog_signout, sheet.name)).setPositiveButton(R.string.app_yes, new ActionClickListener2(this, 0)).setNegativeButton(R.string.app_no, null).show();
							} else {
								new AlertDialog.Builder(((DeviceListFragment)owner.host).requireContext()).setIcon(R.drawable.ic_baseline_help_24_grey).setTitle(R.string.remote_device_remove_dialog_title_text).setMessage(((DeviceListFragment)owner.host).getString(R.string.remote_device_remove_dialog_unshare, sheet.name, sheet.account)).setPositiveButton(R.string.app_yes, new ActionClickListener2(this, 1)).setNegativeButton(R.string.app_no, null).show();
							}
						} else {
							return;
						}
					} else {
						ad2 = new AlertDialogBuilder(((DeviceListFragment)sheetClickListener.owner.host).requireContext(), sheetClickListener.sheet, 1);
						ad2.setOnDismissListener(new DismissHandler(4));
						ad2.setIcon(R.drawable.ic_baseline_info_24_grey);
						ad2.setTitle(((DeviceListFragment)sheetClickListener.owner.host).getString(R.string.remote_device_connection_details_dialog_title_text));
						ad2.show();
						return;
					} 
				} else {
					ad2 = new AlertDialogBuilder(((DeviceListFragment)sheetClickListener.owner.host).requireContext(), sheetClickListener.sheet, 2);
					// The details dialog gets a dismiss callback holding this handler and the
					// dialog itself. The connection-details dialog uses a separate dismiss
					// handler.
					ad2.setOnDismissListener(new DismissCallback(this, 3, ad2));
					ad2.setIcon(R.drawable.ic_baseline_info_24_grey);
					ad2.setTitle(R.string.remote_device_details_dialog_title_text);
					ad2.show();
					return;
				} 
				return;
			case 0:
				CheckBox checkBoxCustomMsg = (CheckBox)((CheckboxDialog) target).view.findViewById(R.id.checkboxdialog_checkbox);
				boolean checked = checkBoxCustomMsg.isChecked();
				BaseActivity activity2 = (BaseActivity) payload;
				// An unchecked box logs out at once with false. A checked box first shows a
				// confirmation, and its Yes button goes through ButtonClickHandler with this
				// handler.
				if (!checked) {
					activity2.logout(false);
				} else {
					new AlertDialog.Builder(activity2)
					.setIcon(R.drawable.ic_baseline_help_24_grey)
					.setTitle(R.string.app_question)
					.setMessage(R.string.app_logout_confirm_user_del_dialog_text)
					.setNegativeButton(R.string.app_no, null)
					.setPositiveButton(R.string.app_yes, new ButtonClickHandler(2, this))
					.show();
				}
				return;
			default:
				// The typed text is read at click time and then passed to the prompt result.
				EditText editText = (EditText)payload;
				String prompt_user = editText.getText().toString();
				((JsPromptResult)target).confirm(prompt_user);
				return;
		}
	}
}
