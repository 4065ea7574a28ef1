// Stand-in for the framework's document type, handed to numbered items.
package so.kernel.core.interfaces;

public interface KDocumentInterface {
}
