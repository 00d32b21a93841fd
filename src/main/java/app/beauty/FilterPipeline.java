package app.beauty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ab.FrameBuffer;
import ab.RenderTarget;
import ab.RotationUtils;
import ab.TextureBase;
import app.io.Logger2;

/**
 * A group of filters that is drawn as one filter.
 */
public class FilterPipeline
  extends GPUFilter {

  /**
   * Filters form a graph. inputFilters lists the sources for each group input, and each filter's
   * targets map names the downstream filters and the input index each one reads this output on.
   */
  public final Logger2 logger4 = new Logger2(getClass().getSimpleName());

  /// Source filters by input index
  public final HashMap
  <Integer, List<GPUFilter>> inputFilters;

  public FilterPipeline() {
    inputFilters =
    new HashMap();
  }

  @Override
  public void draw(
    RenderTarget target
  ){
    if (!initialized) {
      onInit();
    }

    /// Register this group as a consumer of the target
    if (target instanceof FrameBuffer f) {
      HashSet consumers = f
        .consumers;
      consumers.add(this);
    }

    // A fresh set each draw, so the removals below do not change the graph.
    HashSet filters =
        getAllFilters();

    // Clearing every member's textures makes hasInputTexture reflect only textures delivered this
    // frame, not last frame's outputs.
    for (Object f : filters) {
      GPUFilter filter =
          (GPUFilter) f;

      /// Release all previous textures
      filter.textures.clear();
    }

    /// Assign the group's input textures to the source filters
    for (Integer index : inputFilters.keySet()) {
      List values =
      inputFilters.get(index);

      // Each index in inputFilters needs a texture on the group before draw, since the member's
      // setTexture reads its type.
      TextureBase tex =
      textures.get(index);

      for (Object f : values) {
        GPUFilter filter =
            (GPUFilter) f;

        /// Add the input texture to it
        filter.setTexture(index, tex);
      }
    }

    /// Create list to hold filters
    HashSet list = new HashSet();

    // The first wave is the source filters that received input 0.
    for (Object v :
      inputFilters.values())
    {
      for (GPUFilter f : (List<GPUFilter>) v) {
        /// Only add filters with input textures
        if (f.hasInputTexture()) {
          list.add(f);
        }
      }
    }

    /// Loop over the filters with source textures
    while (true) {

      /// Remove the filters with
      /// source textures from all
      filters.removeAll(list);

      /// The remaining filters never receive an input
      if (list.isEmpty() && !filters.isEmpty()) {
        // Leaving here stops filters whose inputs never arrive from looping forever; they are not
        // drawn this frame.
        break;
      }

      // If no enabled filter remains after this wave, the wave is last and draws straight into
      // target. A single enabled filter draws directly into target in the first round.
      boolean finished = true;

      /// Check the filters array
      for (Object f : filters) {
        if (((GPUFilter) f).isEnabled()) {
          finished = false;
          // At least one more round
          break;
        }
      }

      TextureBase texture;
      HashMap targets;
      GPUFilter filter;

      for (Object v : list)
      {
          filter =
      (GPUFilter) v;

      if (finished) {
        filter.draw(target);

      } else {

        /// Skip step if not enabled
        if (!filter.isEnabled()) {
          // A disabled filter passes its input 0 on unchanged to its targets.
          pool.release(filter);
          texture = filter.textures.get(0);
          
        } else {
          /// Calculate frame buffer size
          int width = filter.outputWidth;
          // The framebuffer uses the size from onOutputSizeChanged; it is zero until that is
          // called.
          int height =filter.outputHeight;

          /// Pull FBOs from pool
          texture =
                 pool.obtainFrameBuffer(width, height);

          HashSet consumers =
          ((FrameBuffer) texture).consumers;
          consumers.add(this);

          /// Render the filter into the framebuffer
          filter.draw((FrameBuffer) texture);

          /// Drop this group from the consumers again
          consumers.remove(this);
        }

        /// Assign output texture to output filter
        targets = filter.targets;

        // Map values are the Integer input indices on the downstream filters.
        for (Object t : targets.keySet()) {
          GPUFilter filter_ =
                    (GPUFilter) t;
          filter_.setTexture(
            (Integer) targets.get(t), texture
          );
        }
      }
      }

      // The final wave went to target, so no intermediate framebuffer is passed on.
      if (finished) break;

      /// Clear the render queue
      list.clear();

      /// Update the filter list
      for (Object f : filters) {
        // The next wave is the filters that were just handed an output.
        if (((GPUFilter) f)
          .hasInputTexture()
        ){
          list.add(f);
        }
      }
    }

    /// Release this group
    pool.release(this);
  }

  /**
   * No program is built for the group itself. The members own the shaders, and each member's
   * onInit returns early if it is already initialized.
   */
  @Override
  public void onInit() {
    /// Obtain the shared pool
    pool =
  RotationUtils
    .obtain();

    HashSet filters =
    getAllFilters();

    for (Object v : filters) {
      GPUFilter f =
          (GPUFilter) v;
      f.setPool(pool);
      f.onInit();
    }

    initialized = true;
  }

  @Override
  public boolean isEnabled() {
    // An empty group is disabled, as is one whose members are all disabled.
    if (enabled) {
        HashSet filters =
                getAllFilters();

        for (Object v : filters) {
          if (((GPUFilter) v).isEnabled()) {
            // At least one filter is enabled
            return true;
          }
        }

        return false;
    }
      return false;
  }

  @Override public final void setPool(
    RotationUtils pool
   ){
    this.pool = pool;
    HashSet filters =
    getAllFilters();

    for (Object v : filters) {
      GPUFilter f =
          (GPUFilter) v;
      f.setPool(pool);
    }
  }

  @Override
  public final void onOutputSizeChanged(
    int width, int height
  ){
    super.onOutputSizeChanged(width, height);
    HashSet filters =
    getAllFilters();

    for (Object v : filters) {
      GPUFilter f =
          (GPUFilter) v;
      f.onOutputSizeChanged(width, height);
    }
  }

  /**
   * Only stores the texture for draw to hand to the source filters. There is no sampler uniform or
   * type array here, so any index is accepted.
   */
  @Override public final void setTexture(
    int index,
    TextureBase texture
  ){

    textures.put(index, texture);

    if (texture instanceof FrameBuffer f) {
      HashSet consumers = f
        .consumers;
      consumers.add(this);
    }
  }
  
  @Override public void destroy() {
    super.destroy();
    HashSet filters =
    getAllFilters();

    for (Object v : filters) {
      GPUFilter f =
          (GPUFilter) v;
      f.destroy();
    }
  }
  
  /**
   * 将过滤器添加到第一个输入的源过滤器列表。
   */
  public final void addFilter(
    GPUFilter filter
  ){
    // Every added filter reads group input 0. A duplicate add stays in the list, but the filter is
    // drawn once per frame, since waves are sets.
    Integer key =
            0;

    List values = inputFilters.get(key);

    if (values == null) {
        values = new ArrayList();
        inputFilters.put(key, values);
    }
    values.add(filter);
  }

  /**
   * Get all filters from the pipeline.
   */
  public final HashSet getAllFilters() {
    // The targets graph must be acyclic. Filters already collected are not excluded from later
    // rounds, so a cycle never empties list.
    HashSet distinctFilters =
            new HashSet();

    HashSet list =
            new HashSet();

    /// Loop over all source filters
    for (List f : inputFilters.values()) {
      /// 将所有源过滤器添加到列表
      list.addAll(f);
    }

    HashSet currentList =
            new HashSet();

    /// 循环所有未添加的过滤器
    while (!list.isEmpty()) {
      /// Add all filters in this round
      distinctFilters.addAll(list);
      currentList.clear();
      /// 将所有目标过滤器添加到当前列表

      for (Object f : list) {
        GPUFilter filter =
            (GPUFilter) f;
        currentList.addAll(filter
                  .targets.keySet());
      }

      list.clear();
      // Add all filters for next round
      list.addAll(currentList);
    }
    /// Return all distinct filters
    return distinctFilters;
  }

  /**
   * Get name for debugging and logging.
   */
  @Override public final String toString() {
    return "group-" + name;
  }
}
