/*
 * Pairs a response code with a debug message and renders both as text.
 */
package app.core;

public final class ResponseStatus
{
	public String debugMessage;
	public int responseCode;

	/**
	 * Returns a ShareLinkResult whose debug message is empty, with its other fields left at their
	 * defaults.
	 */
	public static ShareLinkResult createEmpty()
	{
		ShareLinkResult shareLinkResult = new ShareLinkResult();
		shareLinkResult.debugMessage = "";
		return shareLinkResult;
	}

	@Override
	public final String toString()
	{
		int n = this.responseCode;
		// reads the field so that its class gets initialised
		int ignored = InvalidImage.code;
		LookupMap codes = ResponseCode.BY_VALUE;
		Integer key = n;
		// A code that is missing from BY_VALUE is shown as RESPONSE_CODE_UNSPECIFIED instead of
		// null.
		return StringUtil.concat("Response Code: ", (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codes.get(key)).toString(), ", Debug Message: ", this.debugMessage);
	}
}
