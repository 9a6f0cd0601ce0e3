package data;

import responses.CctvListResponse;

/** The public CCTV list: the same cameras answer as the internal list's. */
public class CctvList extends CctvListResponse {
}
