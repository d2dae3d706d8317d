/*
 * Feeds an ExpandableListView with projects grouped by city. setDatas replaces the groups; each
 * RegisterProjectModelBean is one group, and its getProjects list supplies the children. Group
 * rows show the district code and child rows the project name, each reusing convertView when one
 * is offered. Ids are plain positions and are declared unstable, and every child is selectable.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目
 * Expandable list of projects: one group per city (its district code) and one child per project
 * of that city, shown by name.
 */
public class ProjectListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The group list; its contents are replaced by setDatas and it is never reassigned.
     */
    private List<RegisterProjectModelBean> datas = new ArrayList<>();

    public ProjectListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the groups and does not notify. A null list leaves none.
     */
    public void setDatas(List<RegisterProjectModelBean> data) {
        // The list is cleared first so that repeated calls replace the groups instead of piling
        // them up; the caller still has to notify.
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
    }

    /**
     * Returns the same bean as getGroup but typed, so callers need no cast. An index outside
     * 0..getGroupCount()-1 throws.
     */
    public RegisterProjectModelBean getData(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose project list is null counts as having no children, so the list view asks
        // for none of its child views.
        List<RegisterProjectModelBean.ProjectsBean> projects = datas.get(groupPosition).getProjects();
        return projects == null ? 0 : projects.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list view asks only for child positions below getChildrenCount, which is 0 when
        // projects is null.
        return datas.get(groupPosition).getProjects().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; because hasStableIds is false, the list view does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated only when none is offered for reuse; a reused view only has its
        // text replaced.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_projectlist_group, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.m_title);
        title.setText(datas.get(groupPosition).getDistrict_code());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_projectlist_child, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.m_title);
        title.setText(datas.get(groupPosition).getProjects().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable, or ExpandableListView does not deliver onChildClick.
        return true;
    }
}
