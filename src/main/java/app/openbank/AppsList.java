/*
 * State variant carrying the list of apps, compared and hashed by that list's contents.
 */
package app.openbank;

import java.util.ArrayList;

public final class AppsList extends AppsState {

	public final ArrayList apps;

	public AppsList(ArrayList linesList) {
		this.apps = linesList;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AppsList)) return false;
		AppsList list = (AppsList) other;
		// apps must be non-null, as equals and hashCode call into it directly.
		if (!this.apps.equals(list.apps)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return apps.hashCode();
	}

	@Override
	public String toString() {
		return "AppsList(apps=" + this.apps + ")";
	}
}
