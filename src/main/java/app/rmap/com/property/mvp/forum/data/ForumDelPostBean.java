package app.rmap.com.property.mvp.forum.data;

/**
 * Declares no members, so an instance holds nothing beyond what Object provides.
 */
public class ForumDelPostBean {
}
