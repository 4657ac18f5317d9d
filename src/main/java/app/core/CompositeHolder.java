/*
 * Packs many unrelated roles into one class, with the data and size fields read differently by
 * each group of methods. Each method casts data to the type its role needs, so calling a method on
 * an instance built for another role throws ClassCastException. The roles include a growable int
 * stack and long list, a zero-filled Float vector with a dot product, a MIME parameter appender
 * that tracks the current line column in size, and a dialog built from DialogParams. Others are a
 * lazily loaded codec list, a variable-length integer reader, paint color and style setters, a
 * text-chunk fingerprinter, and callbacks that forward a result or a failure.
 */
package app.core;

import javax.mail.internet.MimeUtility;

import android.content.Context;
import android.graphics.Paint;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;


import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

public final class CompositeHolder
    implements JsonSerializable, Writer, ViewPredicate, Sequence, ResultHandler, CallbackListener,
        CodecList, ValueWrapper.Continuation {
  // Selects which of the roles below this instance plays.
  public final int kind;
  /**
   * Role-specific payload whose runtime type is fixed by the constructor used; every method casts
   * it without checking.
   */
  public Object data;
  /**
   * Role-specific number: element count for the stacks and lists, current column for
   * appendParameter, the MediaCodecList kind, an event code, a queue capacity or an operation
   * selector.
   */
  public int size;

  /**
   * Stores the values as given, so callers must supply data of the type their role's methods cast
   * to.
   */
  public CompositeHolder(int size, Object data, int kind) {
    this.kind = kind;
    this.size = size;
    this.data = data;
  }

  public CompositeHolder(Object data, int size, int kind) {
    this.kind = kind;
    this.data = data;
    this.size = size;
  }

  /**
   * Kind 12 gets a hasher and keeps capacity in size, kind 14 gets an empty long array of that
   * capacity with size left at 0, and any other kind becomes a vector of capacity zeros with size
   * equal to capacity.
   */
  public CompositeHolder(int capacity, int kind) {
    this.kind = kind;
    switch (kind) {
      case 12:
        this.data = new DigestHasher(7);
        this.size = capacity;
        return;
      case 14:
        this.data = new long[capacity];
        return;
      default:
        this.size = capacity;
        // Boxed elements start as null, so each one is set to 0 to keep dot from unboxing a null.
        Float[] contents = new Float[capacity];
        for (int i2 = 0; i2 < capacity; ++i2) {
          contents[i2] = 0.0f;
        }
        this.data = contents;
    }
  }

  public CompositeHolder(Context context) {
    kind = 1;
    // The theme resolved from 0 is kept in size and passed again to the dialog in createDialog.
    int style = AlertDialogBuilder2.resolveDialogTheme(context, 0);
    this.data = new DialogParams(new ContextThemeWrapper(context, AlertDialogBuilder2.resolveDialogTheme(context, style)));
    size = style;
  }

  public CompositeHolder(boolean allowDir, boolean allowTrailingSep) {
    kind = 19;
    // Size is 1 when either flag is set and 0 otherwise; data stays null.
    size = (allowDir || allowTrailingSep) ? 1 : 0;
  }

  public CompositeHolder(ArrayList list) {
    kind = 4;
    this.size = 0;
    this.data = list;
  }

  /**
   * Leaves data null and size 0; the short parameter only tells this overload apart.
   */
  public CompositeHolder(int kind, short unused) {
    this.kind = kind;
  }

  /**
   * Kind 5 starts an int stack with ten slots, kind 8 an empty list with size 128, and kind 11 a
   * byte message for readVarLong.
   */
  public CompositeHolder(char unused, int kind) {
    this.kind = kind;
    switch (kind) {
      case 5:
        this.data = new int[10];
        return ;
      case 8:
        this.data = new ArrayList<>();
        this.size = 128;
        return;
      case 11:
        this.data = new Message2(8);
        return;
      default:
        // Any other kind holds a one-element list containing null, with size 1.
        size = 1;
        this.data = Collections.singletonList(null);
        return;
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    // Reports the failure under a fixed tag through the shared default container and does not
    // rethrow it.
    ServiceContainer.DEFAULT
        .jsonParser.reportException(
        "BufferingUrlPinger.attributionReportingManager",
        throwable);
  }

  @Override
  public int getCodecCount() {
    // Loads the codec infos on first use, passing size as the MediaCodecList kind, and caches the
    // array in data for later calls and for getCodecInfo.
    if (this.data == null)
      this.data = new MediaCodecList(size).getCodecInfos();
    return ((MediaCodecInfo[])this.data).length;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  /**
   * Only the feature name is checked; the media type is ignored.
   */
  @Override
  public boolean hasFeatureSupported(String feature, String mediaType, MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureSupported(feature);
  }

  @Override
  public void writeJson(JsonWriter jsonWriter) throws IOException {
    // Writes a "params" object holding a "firstline" object with size as "code", followed by the
    // entries of the map in data; the caller must already have an open object, since JsonWriter
    // only accepts names inside one.
    jsonWriter.name("params").beginObject();
    jsonWriter.name("firstline").beginObject();
    jsonWriter.name("code").value(size);
    jsonWriter.endObject();
    NetworkDebugger.writeMap(jsonWriter, (Map)data);
    jsonWriter.endObject();
  }

  /**
   * Ignores the view, moves the bottom sheet held in data to the state stored in size, and always
   * reports a match.
   */
  @Override
  public boolean test(View view) {
    ((BottomSheetBehavior)this.data).setState(this.size);
    return true;
  }

  /**
   * Adds a parameter to the end of this content type. It is up to the caller to put the parameters
   * in the correct order.
   *
   * @param name The parameter name for the attribute.
   * @param value The parameter value for the attribute.
   */
  public void appendParameter(String name, String value) {
    StringBuilder stringBuffer = (StringBuilder) data;
    stringBuffer.append("; ");
    size += "; ".length();
    int parameterLength = name.length() + value.length() + 1;
    // 76 is the line limit. For example, with size 70, the "; " separator brings it to 72, and a
    // name "charset" with value "utf-8" adds 13, giving 85. A CRLF and tab therefore start a new
    // line and size resets to 8, counting the tab as eight columns; after "charset=utf-8" it ends
    // at 21.
    if (size + parameterLength > 76) {
      stringBuffer.append("\r\n\t");
      size = 8;
    }

    stringBuffer.append(name);
    stringBuffer.append('=');
    size += name.length() + 1;

    // If the parameter itself is longer than the max field length, fold
    // it nicely.
    if (size + value.length() > 76) {

      // The fold is given the current column so it can break the value at whitespace. When the
      // folded text contains a line feed, only the characters after the last one are added to
      // size; otherwise its whole length is.
      String folded = MimeUtility.fold(size, value);
      stringBuffer.append(folded);

      int lastLF = folded.lastIndexOf((int) '\n');
      if (lastLF >= 0) {
        size += folded.length() - lastLF - 1;
      } else {
        size += folded.length();
      }
    } else {
      stringBuffer.append(value);
      size += value.length();
    }
  }

  /**
   * Builds a dialog with the theme stored in size from the params in data. It is cancelable,
   * including by a touch outside, has its cancel and dismiss listeners cleared, and gets a key
   * listener only when one was given.
   */
  public AlertDialogBuilder2 createDialog() {
    final DialogParams p = (DialogParams) this.data;
    final AlertDialogBuilder2 dialog = new AlertDialogBuilder2(p.context, this.size);
    final DialogController c = dialog.controller;
    // A custom title view takes precedence, so title and icon are copied only without one;
    // controller views that already exist are updated at once.
    if (p.customTitleView != null) {
      c.customTitleView = p.customTitleView;
    } else {
      if (p.title != null) {
        c.title = p.title;
        if (c.titleView != null) {
          c.titleView.setText(p.title);
        }
      }
      if (p.icon != null) {
        c.icon = p.icon;
        if (c.iconView != null) {
          c.iconView.setVisibility(View.VISIBLE);
          c.iconView.setImageDrawable(p.icon);
        }
      }
    }
    if (p.adapter != null) {
      // An AlertController.RecycleListView (a ListView; AlertController is not public).
      final android.widget.ListView listView = (android.widget.ListView) p.inflater.inflate(c.listLayout, null);
      int layout = p.isSingleChoiceItems ? c.singleChoiceItemLayout : c.listItemLayout;
      c.adapter = (p.adapter != null) ? ((ListAdapter) p.adapter) : (new ChoiceAdapter(p.context, layout, android.R.id.text1, null));
      c.checkedItem = p.checkedItem;
      if (p.onClickListener != null) {
        listView.setOnItemClickListener(new ItemClickListener(p, c));
      }
      if (p.isSingleChoiceItems) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
      }
      c.listView = listView;
    }
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);
    if (p.onKeyListener != null) {
      dialog.setOnKeyListener(p.onKeyListener);
    }
    return dialog;
  }

  /**
   * Only the feature name is checked against the required set.
   */
  @Override
  public boolean hasRequiredFeature(String str, MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureRequired(str);
  }

  /**
   * Returns an unmodifiable copy of the held list.
   */
  public synchronized List getItems() {
    // The copy is taken while holding this instance's lock, which only excludes writers that also
    // synchronize on this instance.
    return Collections.unmodifiableList(new ArrayList<>((ArrayList) this.data));
  }

  public boolean isEmpty() {
    return size == 0;
  }

  /**
   * Reads the top of the int stack without removing it; on an empty stack, index -1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public int peek() {
    return ((int[])data)[this.size - 1];
  }

  /**
   * Gets the value at the top of the stack, or {@code defaultValue} if empty.
   */
  public int peekOr(int defaultValue) {
    return this.size > 0 ? peek() : defaultValue;
  }

  /**
   * On success, builds a frame from the logger result and the report bytes supplied through data,
   * tags it with size as its event code and logs it; the result is a boxed true, or false with
   * nothing logged.
   */
  @Override
  public Object then(ValueWrapper ctx) {
    if (ctx.isSuccessful()) {
      RemoteLoggerHolder output = (RemoteLoggerHolder)ctx.getResult() ;
      Supplier packet = (Supplier)data;
        ReportEvent data = (ReportEvent) packet.get();
        byte[] arr = data.toByteArray();
      YuvFrame image = new YuvFrame(output, arr);
      image.eventCode = this.size;
      image.log();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Pre-decrements size, so it returns the last pushed value; popping an empty stack throws and
   * leaves size at -1.
   */
  public int pop() {
    return ((int[])data)[--size];
  }

  public void pushInt(int value) {
    // Doubles the array when full, for example from 10 slots to 20, so that pushes stay cheap on
    // average.
    if (size >= ((int[])data).length) {
      data = Arrays.copyOf(((int[])data), ((int[])data).length * 2);
    }
    ((int[])data)[size++] = value;
  }

  public void setColor(long color) {
    Paint paint = (Paint) data;
    ColorSpaceInfo space = ColorValues.getColorSpace(color);
    int argb;
    if (space.isSrgb()) {
      // For sRGB colors, the upper 32 bits of the packed long already hold the ARGB int.
      argb = (int) (color >>> 32);
    } else {
      // Convert the components to sRGB before packing them as ARGB.
      float[] components = {ColorValues.getRed(color), ColorValues.getGreen(color),
          ColorValues.getBlue(color), ColorValues.getAlpha(color)};
      // The transform is chosen by whether the source is already sRGB and whether both spaces use
      // model 1; it rewrites the components in place.
      RgbColorSpace destination = StandardColorSpaces.SRGB;
      (space == destination ? new ColorTransform(space, space, 2)
          : space.model == 1 && destination.model == 1
              ? new RgbColorTransform((RgbColorSpace) space, destination, 1)
              : new GenericColorTransform(space, destination, 1)).transform(components);
      // Each channel is scaled to 0–255 and rounded by adding 0.5 before truncation, so 0.5
      // becomes 128; the components are packed in alpha, red, green, blue order.
      argb = (int) (components[3] * 255.0f + 0.5f) << 24 | (int) (components[0] * 255.0f + 0.5f) << 16
          | (int) (components[1] * 255.0f + 0.5f) << 8 | (int) (components[2] * 255.0f + 0.5f);
    }
    paint.setColor(argb);
  }

  /**
   * Unbuffered requests go out at once through the sender. Buffered ones are wrapped with size,
   * the current time and the session id, then run as a task on the store's executor.
   */
  public void dispatch(Object value) {
      String string = (String)value;
      RequestState state = (RequestState)data;
      RequestConfig request = state.request ;
      if (!request.buffered) {
          Sender listenerFactory2 = state.sender;
          AdRequestHolder listener = state.listener             ;
          listenerFactory2.send(string, request.pingConfig, listener);
      } else {
          String inputSessionId = state.session.sessionId;
          {
              NodeRef   node = state.store ;
              long recvTs = System.currentTimeMillis();
              RequestDelivery dataPacket = new RequestDelivery(size, recvTs, inputSessionId, string);
              {
                  Executor2 taskScheduler2 = node.source;
                  BufferedPingTask taskScheduler3 = new BufferedPingTask(14, taskScheduler2, dataPacket, false);
                  taskScheduler2.execute(taskScheduler3);
              }
          }
      }
  }

  /**
   * Only a style whose ordinal is 1 strokes; every other value fills.
   */
  public void setStyle(int style) {
    Paint paint = (Paint) data;
    paint.setStyle(DialogUtils2.ordinalOf(style) != 1 ? Paint.Style.FILL : Paint.Style.STROKE);
  }

  /**
   * Sums products over this vector's first size elements, so a must have at least that many or the
   * index throws; a size of 0 returns 0.
   */
  public float dot(CompositeHolder a) {
      float sum = 0;
      int b = this.size - 1;
      // For Integer.MIN_VALUE, size - 1 wraps to Integer.MAX_VALUE, and the second test keeps the
      // loop from running in that case.
      if ((b >= 0) && (this.size != 0x80000000)) {
          int i = 0;
          do {
              float f1 = (float)((Float[])this.data)[i];
              sum += f1 * (float)((Float[]) a.data)[i] ;
           } while (++i <= b);
      }
    return sum;
  }

  public String compressLines(ArrayList allLines) {
    String ret = "";
    StringBuilder sb = new StringBuilder();
    // normalize lines
    int n=allLines.size();
    for (int i =0 ; i < n; i++) {
      String line = ((String) allLines.get(i)).toLowerCase(Locale.US);
      sb.append(line).append('\n');
    }
    String allChunks = sb.toString();
    // String.split drops trailing empty strings, so blank lines at the end produce no sequences,
    // and a line that itself contains a newline becomes several sequences.
    String[] sequences = allChunks.split("\n");

    int seqCount = sequences.length;
    // When every line is empty the split yields nothing and the empty string is returned.
    if (seqCount == 0) return ret;
    ByteArrayOutputStream inChars = new ByteArrayOutputStream(1024 * 4);
    Base64OutputStream o64 = new Base64OutputStream(inChars, android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
    final SizeComparator lCmp = new SizeComparator(19);
    // Size is the queue's initial capacity and the limit passed to RollingHash.offer; it must be
    // at least 1, or PriorityQueue throws IllegalArgumentException.
    PriorityQueue<CacheKey2> topChunks = new PriorityQueue<CacheKey2>(size,lCmp);
    for (int ix = 0 ; ix < sequences.length; ix++) {
      String ix0 = sequences[ix];
      String[] words = TextHashing.splitWords(ix0, false);
      int len = words.length;
      if (len == 0) continue;
      if (len >= 6) {
        long hash = RollingHash.initialHash(6, words);
        RollingHash.offer(size, hash, RollingHash.join(words, 0, 6), 6, topChunks);
        // Each later window starts one word further on, so a line of n words gives n - 5 windows
        // in all; for example, 8 words give windows at 0, 1 and 2.
        for (int i = 1; i < words.length -5 ; i++) {
          long mSeedLeftOut = TextHashing.murmurHash3(words[i - 1]);
          long mSeedAdded = TextHashing.murmurHash3(words[i + 5]);
          String chunk = RollingHash.join(words, i, 6);
          // Roll the hash one word forward: drop the leading word, add the next one.
          long power = RollingHash.power(16785407L, 5);
          // Rolls the hash modulo 1073807359. It drops the leading word's term, weighted by the
          // base to the fifth power, then multiplies by the base; adding the modulus first keeps
          // the difference from going negative when the hash is already in range.
          long shifted = (hash + 1073807359L - (mSeedLeftOut + 2147483647L) % 1073807359L * power % 1073807359L)
              % 1073807359L * 16785407L % 1073807359L;
          hash = ((mSeedAdded + 2147483647L) % 1073807359L + shifted) % 1073807359L;
          RollingHash.offer(size, hash, chunk, words.length, topChunks);
        }
      } else {
        long hash = RollingHash.initialHash(len, words);
        RollingHash.offer(size, hash, RollingHash.join(words, 0, len), len, topChunks);
      }
    }
    // A PriorityQueue iterates in its internal heap order, not sorted order, so the digests are
    // written in that order.
    for (CacheKey2 chunk : topChunks) {
      try {
        byte[] packed = ((DigestHasher) data).hash(chunk.name);
        o64.write(packed);
      } catch (IOException e) {
        AdLog.logError();
        // The first failed write stops further writes; what was already written still goes into
        // the result.
        break;
      }
    }
    try {
      // Closing the Base64 stream flushes its last padded block into inChars, so this has to
      // happen before the bytes are read.
      o64.close();
    } catch (IOException e) {AdLog.logError();}
    try {
      inChars.close();
      ret += inChars.toString();
    } catch (IOException e) {
      AdLog.logError();
    }
    return ret;
  }

  /**
   * Sends the package name, an operation name chosen from size and a callback in a single binder
   * call. On any failure, including a missing service, it logs an error event and completes the
   * listener's future with 0.
   */
  public void queryAsync(ListenerState listenerState) {
    PricingOverrideClient client = (PricingOverrideClient) data;
    try {
      if (client.service == null) {
        throw new NullPointerException();
      }
      PricingOverrideInterface service = client.service;
      String packageName = client.context.getPackageName();
      String string;
      int hashCode = size;
      // Values 2 through 7 map to distinct operation names, and any other value, such as 0 or 1,
      // falls back to the SKU details query.
      switch (hashCode) {
        case 2:
          string = "LAUNCH_BILLING_FLOW";
          break;
        case 3:
          string = "ACKNOWLEDGE_PURCHASE";
          break;
        case 4:
          string = "CONSUME_ASYNC";
          break;
        case 5:
          string = "IS_FEATURE_SUPPORTED";
          break;
        case 6:
          string = "START_CONNECTION";
          break;
        case 7:
          string = "QUERY_PRODUCT_DETAILS_ASYNC";
          break;
        default:
          string = "QUERY_SKU_DETAILS_ASYNC";
          break;
      }
      String token = string;
      ServiceCallback callback = new ServiceCallback(listenerState);
      BaseProxy proxy = (PricingOverrideProxy) service;
      Parcel parcel = proxy.obtainData();
      parcel.writeString(packageName);
      parcel.writeString(token);
      int marker = ApiConstants.MARKER;
      parcel.writeStrongBinder(callback);
      try {
        // Flag 1 makes the transaction one-way, so no reply parcel is passed and the call does not
        // wait; the request parcel is recycled even if transact throws.
        proxy.remote.transact(1, parcel, null, 1);
      } finally {
        parcel.recycle();
      }
    }
    catch(Exception e11 ){
        client.logEvent(107, 28, ErrorCodes.SERVICE_ERROR);
        Logger2.logWarning("BillingClientTesting");

      Integer result = 0;
      listenerState.attempted = true;
      WeakFuture listener = listenerState.future ;
      if (listener != null) {
        Reference2 ref2 = listener.delegate;
        // Completes the future only if it still has no value, and only then clears the state's
        // tag, future and cancellation references.
        if (FutureSupport.HELPER.compareAndSetValue(ref2, null, result)) {
          FutureSupport.complete(ref2);
          listenerState.tag = null;
          listenerState.future = null;
          listenerState.cancellation = null;
        }
      }
    }
  }

  @Override
  public String toString() {
    // Kind 6 returns the text accumulated in its StringBuilder; every other kind falls back to
    // Object.toString.
    switch (this.kind) {
      case 6:
        return ((StringBuilder) this.data).toString();
      default:
        return super.toString();
    }
  }

  /**
   * Checks bounds against size rather than the array length, so unused slots past the last stored
   * value are rejected.
   */
  public long getLong(int i2) {
    if (i2 < 0 || i2 >= size) {
      throw new IndexOutOfBoundsException(DialogUtils2.buildMessage(i2, size, "Invalid index ", ", size is "));
    }
    return ((long[])data)[i2];
  }

  /**
   * Reads one length-prefixed integer, where the count of leading zero bits in the first byte
   * gives the number of extra bytes, and adds the bytes consumed to size. For example, the bytes
   * 0x41 0x02 keep the low six bits of 0x41 (which give 1), then append 0x02, giving 258, and size
   * grows by 2.
   */
  public long readVarLong(InputStream2 extractorInput) {
    long ret;
    int prefixMask = 0x80;
    int varIntLength = 0;
    extractorInput.readFully(((Message2) this.data).bytes, 0, 1, false);
    int first = ((Message2) this.data).bytes[0] & 255;
    // A zero first byte has no marker bit; it returns Long.MIN_VALUE after consuming one byte and
    // leaves size unchanged.
    if (first != 0) {
      while ((first & prefixMask) == 0) {
        ++varIntLength;
        prefixMask >>= 1;
      }
      ++varIntLength;
      long value = first & ~ prefixMask;
      extractorInput.readFully(((Message2) data).bytes, 1, --varIntLength, false);
      for (int i2 = 0; i2 < varIntLength; ++i2) {
        value = (value << 8) + (((Message2)data).bytes[i2 + 1] & 255);
      }
      size += ++varIntLength;
      ret = value;
    } else {
      ret = Long.MIN_VALUE;
    }
    return ret;
  }

  /**
   * Grows by doubling the array when full; for example, 4 slots become 8.
   */
  public void pushLong(long value) {
    if (size == ((long[])data).length)
      data = Arrays.copyOf(((long[])data), size + size);
    ((long[])data)[size++] = value;
  }

  /**
   * Grows to the larger of double the length and the exact total needed. For example, with length
   * 4 and size 3, adding 10 values gives a length of 13.
   */
  public void pushLongs(long[] values) {
    final int count = values.length;
    final int total = size + count;
    if (total > ((long[])data).length)
      data = Arrays.copyOf(((long[])data), Math.max(((long[])data).length + ((long[])data).length, total));
    System.arraycopy(values, 0, ((long[])data), size , values.length );
    size = total;
  }

  /**
   * Shares the lazily loaded array with getCodecCount; an index outside 0 to count - 1 throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public MediaCodecInfo getCodecInfo(int i) {
    if (this.data == null)
      data = new MediaCodecList(size).getCodecInfos();
    return ((MediaCodecInfo[])data)[i];
  }

}
