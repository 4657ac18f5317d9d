/*
 * Recreates eight kinds of parcelable value objects, plus a single-int fallback, from an Android
 * Parcel. The kind, fixed at construction, chooses both the type createFromParcel reads and the
 * array type newArray makes. Every branch follows one pattern: ParcelReader.readHeader gives the
 * end position of the object's data, and a loop reads an int tag per field and dispatches on its
 * field id. Unknown ids go to skipField, and ensureAtEnd is checked once the loop stops. Fields
 * never seen keep their defaults of null, 0 or 0.0, and if an id repeats, the last value read
 * wins.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the parcelable type for both methods. Values 0 to 7 have their own branch, and any
     * other value, negative ones included, falls to the SingleIntParcel default, so the two
     * switches must stay in step.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new object per call, built only from fields found in the data; since kind is
     * final, one creator instance always produces the same type.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each kind reads one parcelable type; the low 16 bits of a tag give the field id.
        switch (kind) {
            case 0:
                // The loop compares dataPosition against this end position, so reading stops at
                // the object's boundary rather than at the end of the parcel.
                int textsEnd = ParcelReader.readHeader(parcel);
                // Defaults used when an id is absent: 0 for the type, null for each string.
                int textsType = 0;
                String textsFirst = null;
                String textsSecond = null;
                String textsThird = null;
                // The loop depends on each reader or skipField moving dataPosition past its field;
                // the tag itself is consumed by readInt just before.
                while (parcel.dataPosition() < textsEnd) {
                    int textsTag = parcel.readInt();
                    // For example, a tag of 0x00050003 becomes id 3, while the full tag, not just
                    // the id, is what goes to the reader.
                    char textsId = (char) textsTag;
                    if (textsId == 1) {
                        textsType = ParcelReader.readInt(parcel, textsTag);
                    } else if (textsId == 2) {
                        textsFirst = ParcelReader.readString(parcel, textsTag);
                    } else if (textsId == 3) {
                        textsSecond = ParcelReader.readString(parcel, textsTag);
                    } else if (textsId != 4) {
                        ParcelReader.skipField(parcel, textsTag);
                    } else {
                        textsThird = ParcelReader.readString(parcel, textsTag);
                    }
                }
                // Checked once the position has reached or passed the end; what happens on a
                // mismatch is left to ensureAtEnd.
                ParcelReader.ensureAtEnd(parcel, textsEnd);
                // Constructor order differs from id order: id 2's string comes first, then the id
                // 1 type, then the strings for ids 3 and 4.
                return new TypedTextsParcel(textsFirst, textsType, textsSecond, textsThird);
            case 1:
                int doublesEnd = ParcelReader.readHeader(parcel);
                double doublesFirst = 0.0d;
                double doublesSecond = 0.0d;
                while (parcel.dataPosition() < doublesEnd) {
                    int doublesTag = parcel.readInt();
                    char doublesId = (char) doublesTag;
                    if (doublesId == 1) {
                        doublesFirst = ParcelReader.readDouble(parcel, doublesTag);
                    } else if (doublesId != 2) {
                        ParcelReader.skipField(parcel, doublesTag);
                    } else {
                        doublesSecond = ParcelReader.readDouble(parcel, doublesTag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, doublesEnd);
                return new DoublePairParcel(doublesFirst, doublesSecond);
            case 2:
                int septetEnd = ParcelReader.readHeader(parcel);
                // All seven strings start null, so a parcel carrying only some ids leaves the rest
                // null in the result.
                String septetFirst = null;
                String septetSecond = null;
                String septetThird = null;
                String septetFourth = null;
                String septetFifth = null;
                String septetSixth = null;
                String septetSeventh = null;
                while (parcel.dataPosition() < septetEnd) {
                    int septetTag = parcel.readInt();
                    // Ids 1 to 7 map in order to the seven strings; any other id, including 0, is
                    // skipped.
                    switch ((char) septetTag) {
                        case 1:
                            septetFirst = ParcelReader.readString(parcel, septetTag);
                            break;
                        case 2:
                            septetSecond = ParcelReader.readString(parcel, septetTag);
                            break;
                        case 3:
                            septetThird = ParcelReader.readString(parcel, septetTag);
                            break;
                        case 4:
                            septetFourth = ParcelReader.readString(parcel, septetTag);
                            break;
                        case 5:
                            septetFifth = ParcelReader.readString(parcel, septetTag);
                            break;
                        case 6:
                            septetSixth = ParcelReader.readString(parcel, septetTag);
                            break;
                        case 7:
                            septetSeventh = ParcelReader.readString(parcel, septetTag);
                            break;
                        default:
                            ParcelReader.skipField(parcel, septetTag);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, septetEnd);
                return new StringSeptetParcel(septetFirst, septetSecond, septetThird, septetFourth, septetFifth, septetSixth, septetSeventh);
            case 3:
                int typedEnd = ParcelReader.readHeader(parcel);
                int typedType = 0;
                String typedText = null;
                while (parcel.dataPosition() < typedEnd) {
                    int typedTag = parcel.readInt();
                    char typedId = (char) typedTag;
                    // Id 1 is the int type and id 2 the text; a missing text stays null and a
                    // missing type stays 0.
                    if (typedId == 1) {
                        typedType = ParcelReader.readInt(parcel, typedTag);
                    } else if (typedId != 2) {
                        ParcelReader.skipField(parcel, typedTag);
                    } else {
                        typedText = ParcelReader.readString(parcel, typedTag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, typedEnd);
                return new TypedStringParcel(typedType, typedText);
            case 4:
                int pairEnd = ParcelReader.readHeader(parcel);
                String pairFirst = null;
                String pairSecond = null;
                while (parcel.dataPosition() < pairEnd) {
                    int pairTag = parcel.readInt();
                    char pairId = (char) pairTag;
                    // Same two-string layout as the TextPairParcel branch below, with ids 1 and 2
                    // in constructor order.
                    if (pairId == 1) {
                        pairFirst = ParcelReader.readString(parcel, pairTag);
                    } else if (pairId != 2) {
                        ParcelReader.skipField(parcel, pairTag);
                    } else {
                        pairSecond = ParcelReader.readString(parcel, pairTag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, pairEnd);
                return new StringPairParcel(pairFirst, pairSecond);
            case 5:
                int textPairEnd = ParcelReader.readHeader(parcel);
                String textPairFirst = null;
                String textPairSecond = null;
                while (parcel.dataPosition() < textPairEnd) {
                    int textPairTag = parcel.readInt();
                    char textPairId = (char) textPairTag;
                    if (textPairId == 1) {
                        textPairFirst = ParcelReader.readString(parcel, textPairTag);
                    } else if (textPairId != 2) {
                        ParcelReader.skipField(parcel, textPairTag);
                    } else {
                        textPairSecond = ParcelReader.readString(parcel, textPairTag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, textPairEnd);
                // Filled from ids 1 and 2 exactly like StringPairParcel, but as a distinct type
                // read only for kind 5.
                return new TextPairParcel(textPairFirst, textPairSecond);
            case 6:
                int typedPairEnd = ParcelReader.readHeader(parcel);
                int typedPairType = 0;
                String typedPairFirst = null;
                String typedPairSecond = null;
                while (parcel.dataPosition() < typedPairEnd) {
                    int typedPairTag = parcel.readInt();
                    char typedPairId = (char) typedPairTag;
                    // Here the strings take ids 1 and 2 and the int type takes id 3, yet the
                    // constructor receives the type first.
                    if (typedPairId == 1) {
                        typedPairFirst = ParcelReader.readString(parcel, typedPairTag);
                    } else if (typedPairId == 2) {
                        typedPairSecond = ParcelReader.readString(parcel, typedPairTag);
                    } else if (typedPairId != 3) {
                        ParcelReader.skipField(parcel, typedPairTag);
                    } else {
                        typedPairType = ParcelReader.readInt(parcel, typedPairTag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, typedPairEnd);
                return new TypedStringPairParcel(typedPairType, typedPairFirst, typedPairSecond);
            case 7:
                // This branch reads fourteen strings, and the record type takes them through
                // fields rather than a constructor.
                int recordEnd = ParcelReader.readHeader(parcel);
                String recordFirst = null;
                String recordSecond = null;
                String recordThird = null;
                String recordFourth = null;
                String recordFifth = null;
                String recordSixth = null;
                String recordSeventh = null;
                String recordEighth = null;
                String recordNinth = null;
                String recordTenth = null;
                String recordEleventh = null;
                String recordTwelfth = null;
                String recordThirteenth = null;
                String recordFourteenth = null;
                while (parcel.dataPosition() < recordEnd) {
                    int recordTag = parcel.readInt();
                    // Ids run from 2 to 15 with no id 1, so a tag with id 1 is skipped; id n is
                    // stored in the (n-1)th field, for example id 9 ('\t') fills eighthText.
                    switch ((char) recordTag) {
                        case 2:
                            recordFirst = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 3:
                            recordSecond = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 4:
                            recordThird = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 5:
                            recordFourth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 6:
                            recordFifth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 7:
                            recordSixth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case '\b':
                            recordSeventh = ParcelReader.readString(parcel, recordTag);
                            break;
                        case '\t':
                            recordEighth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case '\n':
                            recordNinth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 11:
                            recordTenth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case '\f':
                            recordEleventh = ParcelReader.readString(parcel, recordTag);
                            break;
                        case '\r':
                            recordTwelfth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 14:
                            recordThirteenth = ParcelReader.readString(parcel, recordTag);
                            break;
                        case 15:
                            recordFourteenth = ParcelReader.readString(parcel, recordTag);
                            break;
                        default:
                            ParcelReader.skipField(parcel, recordTag);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, recordEnd);
                // The record is built with its no-argument constructor and filled field by field,
                // so any text not in the data is set to null.
                StringRecordParcel record = new StringRecordParcel();
                record.firstText = recordFirst;
                record.secondText = recordSecond;
                record.thirdText = recordThird;
                record.fourthText = recordFourth;
                record.fifthText = recordFifth;
                record.sixthText = recordSixth;
                record.seventhText = recordSeventh;
                record.eighthText = recordEighth;
                record.ninthText = recordNinth;
                record.tenthText = recordTenth;
                record.eleventhText = recordEleventh;
                record.twelfthText = recordTwelfth;
                record.thirteenthText = recordThirteenth;
                record.fourteenthText = recordFourteenth;
                return record;
            default:
                // Fallback for any other kind: only id 2 is read as the int value, every other id
                // including 1 is skipped, and the value stays 0 when absent.
                int singleEnd = ParcelReader.readHeader(parcel);
                int singleValue = 0;
                while (parcel.dataPosition() < singleEnd) {
                    int singleTag = parcel.readInt();
                    if (((char) singleTag) != 2) {
                        ParcelReader.skipField(parcel, singleTag);
                    } else {
                        singleValue = ParcelReader.readInt(parcel, singleTag);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, singleEnd);
                return new SingleIntParcel(singleValue);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new TypedTextsParcel[size];
            case 1:
                return new DoublePairParcel[size];
            case 2:
                return new StringSeptetParcel[size];
            case 3:
                return new TypedStringParcel[size];
            case 4:
                return new StringPairParcel[size];
            case 5:
                return new TextPairParcel[size];
            case 6:
                return new TypedStringPairParcel[size];
            case 7:
                return new StringRecordParcel[size];
            default:
                return new SingleIntParcel[size];
        }
    }
}
