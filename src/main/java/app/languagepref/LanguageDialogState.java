/*
 * Mutable holder for paging, loading and selection settings; selectionMode starts at 1, the rest
 * at Java defaults.
 */
package app.languagepref;

public final class LanguageDialogState
{
	public boolean loading;

	public boolean refreshing;

	public boolean hasMore;

	public int pageIndex;

	public int pageSize;

	public int maxSelection;

	public int selectionMode = 1;
}
