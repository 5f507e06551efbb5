/*
 * Immutable question-and-answer pair. Equality, hash and text form are all built from both fields,
 * so two instances holding the same strings compare equal and can serve as keys in hash
 * collections.
 */
package app.melnevik.data;

public final class FaqData {
    public final String question;
    public final String answer;

    public FaqData(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public String toString() {
        return "FaqData(question=" + this.question + ", answer=" + this.answer + ")";
    }

    @Override
    public int hashCode() {
        int result = this.question.hashCode();
        // Folds the two string hashes with multiplier 31: a question hash q and an answer hash a
        // give q*31 + a, wrapping on int overflow.
        return (result * 31) + this.answer.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FaqData))
            return false;
        FaqData faqData = (FaqData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.question, faqData.question))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.answer, faqData.answer))
            return false;
        return true;
    }
}
