/*
 * Error value that also exposes ErrorInfo fields (owner meta, priority, name and description),
 * passing the message and the owner's code up to PaymentError.
 */
package app.model3;

import app.errorinfo.ErrorInfo;
import app.errorinfo.ResponseMeta;
import payment.errors.PaymentError;

import java.util.ArrayList;

public final class AppInfo
		extends PaymentError
		implements ErrorInfo {

	public final String description;
	public final ResponseMeta owner;
	public final int priority;
	public final String name;

	public AppInfo(
			ResponseMeta owner,
			int status,
			String message,
			String description,
			ArrayList list
	) {
		// owner must not be null, since its code is read before any field is set; the message also
		// serves as the name.
		super(message, owner.code, null);
		this.owner = owner;
		this.priority = status;
		this.name = message;
		this.description = description;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int getPriority() {
		return this.priority;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public ResponseMeta getOwner() {
		return this.owner;
	}
}
