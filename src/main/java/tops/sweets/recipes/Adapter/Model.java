/*
 * Holds one sweet's id, title, description and image name. The constructor sets them once and the
 * getters only read them, so a Model never changes after it is built.
 */
package tops.sweets.recipes.Adapter;

/**
 * One sweet, as a row of the mithai table.
 */
public class Model {
    private int id;
    private String title;
    private String description;
    /**
     * This is the name of a drawable resource, not a file path. The list adapter resolves it with
     * getIdentifier.
     */
    private String imgname;

    public Model(int id, String title, String description, String imgname) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imgname = imgname;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgname() {
        return imgname;
    }
}
