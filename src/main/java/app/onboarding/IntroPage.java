/*
 * Immutable value type for one intro page, with equality over all four fields.
 */
package app.onboarding;

public final class IntroPage {
    public final int id;
    public final String title;
    public final String description;
    public final IntroVisual visual;

    public IntroPage(int id, String title, String description, IntroVisual visual) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.visual = visual;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroPage)) {
            return false;
        }
        IntroPage introPage = (IntroPage) obj;
        // visual is compared by reference, and title and description must be non-null or equals
        // throws NullPointerException.
        return this.id == introPage.id && this.title.equals(introPage.title) && this.description.equals(introPage.description) && this.visual == introPage.visual;
    }

    public final int hashCode() {
        // Folds id, title and description with multiplier 31, then adds visual's hash after one
        // more multiply, so it covers the same fields that equals compares.
        return this.visual.hashCode() + ((Integer.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31;
    }

    public final String toString() {
        // The labels in the output differ from the field names.
        return "TanitimSayfasi(id=" + this.id + ", baslik=" + this.title + ", aciklama=" + this.description + ", gorsel=" + this.visual + ")";
    }
}
