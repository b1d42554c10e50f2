/*
 * Empty base type for the apps states AppsList, Idle and Initial.
 */
package app.openbank;

public abstract class AppsState {

}
