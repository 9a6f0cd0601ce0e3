package model;

/** The answer about one statistics publication. */
public class PublicationResponse {
    private Publication publication;

    public Publication getPublication() {
        return publication;
    }
}
